-- Tabelas e view usadas por DrateNor.DrateNorDao e Util.NfeImportaXML.
-- O servidor roda com lower_case_table_names=1: o SQL grava em drateNor e le de dratenor.

create table if not exists dratenor (
  id int not null auto_increment primary key,
  id_empresa int not null default 0,
  id_usuario int not null default 0,
  id_venda int not null default 0,
  id_usuariocancelou int not null default 0,
  codigo varchar(40),
  total_dev decimal(12,2) not null default 0,
  total_ca decimal(12,2) not null default 0,
  total_cr decimal(12,2) not null default 0,
  valor decimal(12,2) not null default 0,
  saldo decimal(12,2) not null default 0,
  data_hora datetime,
  dh_cancelou datetime,
  motivo_cancelou varchar(255),
  data_validade date,
  status varchar(20),
  obs text
);

create table if not exists dratenordet (
  id int not null auto_increment primary key,
  id_dratenor int not null,
  id_controle int not null default 0,
  valor decimal(12,2) not null default 0,
  data_hora datetime,
  operacao varchar(20),
  tipo varchar(20),
  descricao_tipo varchar(60),
  descricao varchar(255),
  key (id_dratenor)
);

-- Os movimentos gravados em drateNorDet sao lidos e contados por esta view.
create or replace view cartacreditodet as select * from dratenordet;

create table if not exists pagamento (
  id int not null auto_increment primary key,
  pode_vercredito char(1) not null default 'N'
);

-- tipo fica so aqui: o select de inseriNovoContasReceber usa a coluna sem prefixo.
create table if not exists receber (
  id int not null auto_increment primary key,
  id_pagamento int not null,
  tipo varchar(2) not null,
  documento varchar(20),
  valor_original decimal(12,2) not null default 0,
  status varchar(2) not null
);

create table if not exists ncm (
  id int not null auto_increment primary key,
  codigo varchar(10) not null unique,
  descricao varchar(255),
  aliquota_nacional decimal(7,2) not null default 0,
  aliquota_internacional decimal(7,2) not null default 0,
  ativo char(1)
);

create table if not exists cfop (
  id int not null auto_increment primary key,
  codigocfop varchar(5) not null unique,
  descricao varchar(255),
  aplicacao text,
  ativo char(1)
);

create table if not exists cest (
  id int not null auto_increment primary key,
  cest varchar(9) not null unique,
  descricao varchar(255),
  ncm varchar(10)
);

create table if not exists unidade (
  id int not null auto_increment primary key,
  descricao varchar(10) not null unique,
  nome varchar(60),
  fator_conversao decimal(12,4) not null default 1,
  ativo char(1),
  datahora_alteracao datetime
);

create table if not exists cst (
  id int not null auto_increment primary key,
  codigo_trib varchar(4) not null unique,
  descricao varchar(255)
);

create table if not exists cliente (
  id int not null auto_increment primary key,
  cpf_cnpj varchar(18),
  nome varchar(120),
  endereco varchar(120),
  numero varchar(20),
  bairro varchar(60),
  cep varchar(9),
  telefone varchar(20),
  ie varchar(20),
  key (cpf_cnpj)
);

create table if not exists estado (
  id int not null auto_increment primary key,
  uf char(2) not null unique,
  nome varchar(60)
);

-- Preenchida com a tabela de municipios do IBGE.
create table if not exists cidade (
  id int not null auto_increment primary key,
  nome varchar(120) not null,
  codigo_ibge varchar(7) not null unique
);

insert ignore into cst (codigo_trib, descricao) values
('00','Tributada integralmente'),('10','Tributada e com cobranca do ICMS por ST'),
('20','Com reducao de base de calculo'),('30','Isenta ou nao tributada e com cobranca do ICMS por ST'),
('40','Isenta'),('41','Nao tributada'),('50','Suspensao'),('51','Diferimento'),
('60','ICMS cobrado anteriormente por ST'),('70','Com reducao de BC e cobranca do ICMS por ST'),('90','Outras'),
('101','Simples Nacional com permissao de credito'),('102','Simples Nacional sem permissao de credito'),
('103','Isencao do ICMS no Simples Nacional'),('201','Com permissao de credito e cobranca por ST'),
('202','Sem permissao de credito e com cobranca por ST'),('203','Isencao e cobranca por ST'),
('300','Imune'),('400','Nao tributada pelo Simples Nacional'),('500','ICMS cobrado anteriormente por ST ou antecipacao'),
('900','Outros');

insert ignore into estado (uf, nome) values
('AC','Acre'),('AL','Alagoas'),('AP','Amapa'),('AM','Amazonas'),('BA','Bahia'),('CE','Ceara'),
('DF','Distrito Federal'),('ES','Espirito Santo'),('GO','Goias'),('MA','Maranhao'),('MT','Mato Grosso'),
('MS','Mato Grosso do Sul'),('MG','Minas Gerais'),('PA','Para'),('PB','Paraiba'),('PR','Parana'),
('PE','Pernambuco'),('PI','Piaui'),('RJ','Rio de Janeiro'),('RN','Rio Grande do Norte'),
('RS','Rio Grande do Sul'),('RO','Rondonia'),('RR','Roraima'),('SC','Santa Catarina'),('SP','Sao Paulo'),
('SE','Sergipe'),('TO','Tocantins');
