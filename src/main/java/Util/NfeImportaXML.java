/*
 * Reads an NF-e XML file into one string and pulls values out with plain indexOf and substring
 * searches, not an XML parser, filling Nfe_2, Empresa_2, Fornecedor_2, Cliente_2, NfeDet and
 * NfeCobr objects. The constructor loads the text and fills the shared nfe header right away:
 * identification, protocol, totals, transport and additional information. The caller then asks for
 * the emitter, the other party and the item list as needed. Item parsing looks up NCM, CFOP, CEST,
 * CST and unit records through their DAOs, and inserts NCM, CFOP, CEST and unit rows whose lookup
 * returns id 0, so getProdutos writes to the database. Most values are taken as the text between
 * an opening tag and its closing tag, with the opening tag text removed, using the shared inic and
 * fim fields as scratch positions.
 */
package Util;

import Cest.CestDao;
import Cest.Cest_2;

import Cfop.CfopDao;
import Cfop.Cfop_2;

import Cliente.ClienteDao;
import Cliente.Cliente_2;

import Cst.CstDao;
import Cst.Cst_2;

import Empresa.Empresa_2;

import EstadoCidade.Cidade;
import EstadoCidade.Estado;
import EstadoCidade.EstadoCidadeDao;

import Fornecedor.Fornecedor_2;

import Ncm.NcmDao;
import Ncm.Ncm_2;

import Nfe.NfeCobr;
import Nfe.NfeDet;
import Nfe.NfeRastro;
import Nfe.Nfe_2;

import Produto.Produto_2;

import Unidade.UnidadeDao;
import Unidade.Unidade_2;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class NfeImportaXML {

    /**
     * Scratch start and end positions that every parsing method overwrites at each search. indexOf
     * gives -1 when a tag is absent, which is why the blocks test fim > 0 before cutting. Nothing
     * carries over between calls, because each search sets both again.
     */
    private int inic, fim;
    /**
     * Whole file text with line breaks removed. Only the constructor assigns it, so the public
     * getters can be called in any order and more than once.
     */
    private String retorno;
    private String arqXml;
    /**
     * Item being built in getProdutos. It is reassigned for each <prod> block, so after the loop
     * it still refers to the last item added.
     */
    private NfeDet nfeDet;
    /**
     * Header object filled by the constructor's parsers. getNfe hands out this same instance on
     * every call, so a caller's changes are visible to later callers.
     */
    private Nfe_2 nfe = new Nfe_2();
    /**
     * DAOs created once per importer and reused for every lookup and insert in getProdutos and in
     * the two party readers.
     */
    private UnidadeDao unidadeDao = new UnidadeDao();
    private CfopDao cfopDao = new CfopDao();
    private CstDao cstDao = new CstDao();
    private NcmDao ncmDao = new NcmDao();
    private CestDao cestDao = new CestDao();
    private EstadoCidadeDao estadoCidade = new EstadoCidadeDao();
    private ClienteDao clienteDao = new ClienteDao();
    /**
     * When true, getProdutos copies each item's supplier code (cProd) into the product's
     * referencia. When false, this class leaves referencia alone.
     */
    private boolean isCodigoFornecedor;

    /**
     * lerXML must run first, because every parser reads retorno and getProtNFe copies arqXml,
     * which lerXML sets. All header parsers write into the same nfe instance. If the file cannot
     * be read, the constructor throws the reading error.
     */
    public NfeImportaXML(String localXml, boolean isCodigoFornecedor) {
        this.retorno = lerXML(localXml);
        this.isCodigoFornecedor = isCodigoFornecedor;
        // Each header parser after lerXML sets its own distinct fields of nfe, so their order
        // among themselves does not change the result. getEmitente, the party readers and
        // getProdutos are left for the caller.
        getIde();
        getProtNFe();
        getTotais();
        getCobranca();
        getTransportadora();
        getInfAdicionais();
    }

    /**
     * Builds a company from the <emit> block: CNPJ, trade name and legal name. It returns an empty
     * Empresa_2 when no </emit> is found. Example: a block with <CNPJ>123</CNPJ> puts inic at the
     * '<' of <CNPJ> and fim at the '<' of </CNPJ>. The substring is then "<CNPJ>123", and the
     * replace leaves "123".
     */
    public Empresa_2 getEmitente() throws Exception {

        inic = retorno.indexOf("<emit>");
        fim = retorno.indexOf("</emit>");

        Empresa_2 empresa = new Empresa_2();

        if (fim > 0) {
            // Cutting the emitter block first keeps the later searches inside it, so a CNPJ or
            // xNome belonging to another party elsewhere in the file is not picked up.
            String emitente = retorno.substring(inic, fim);

            inic = emitente.indexOf("<CNPJ>");
            fim = emitente.indexOf("</CNPJ>");
            if (fim > 0) {
                empresa.setCnpj(emitente.substring(inic, fim).replace("<CNPJ>", ""));
            }

            inic = emitente.indexOf("<xFant>");
            fim = emitente.indexOf("</xFant>");
            if (fim > 0) {
                empresa.setFantasia(emitente.substring(inic, fim).replace("<xFant>", ""));
            }

            inic = emitente.indexOf("<xNome>");
            fim = emitente.indexOf("</xNome>");
            if (fim > 0) {
                empresa.setRazao_social(emitente.substring(inic, fim).replace("<xNome>", ""));
            }

        }
        return empresa;
    }

    /**
     * Builds a supplier from the <emit> block, the issuer of the note, including address, CEP,
     * phone and IE. City and state are resolved through EstadoCidadeDao rather than copied as
     * text. It returns an empty Fornecedor_2 when no </emit> is found.
     */
    public Fornecedor_2 getDestinatarioFornecedor() throws Exception {

        Fornecedor_2 fornecedor = new Fornecedor_2();

        inic = retorno.indexOf("<emit>");
        fim = retorno.indexOf("</emit>");

        if (fim > 0) {
            String emitente = retorno.substring(inic, fim);

            inic = emitente.indexOf("<CNPJ>");
            fim = emitente.indexOf("</CNPJ>");
            if (fim > 0) {
                fornecedor.setCnpj_cpf(emitente.substring(inic, fim).replace("<CNPJ>", ""));
            }

            // This runs after the CNPJ block, so when both tags are present the CPF value is the
            // one kept in cnpj_cpf.
            inic = emitente.indexOf("<CPF>");
            fim = emitente.indexOf("</CPF>");
            if (fim > 0) {
                fornecedor.setCnpj_cpf(emitente.substring(inic, fim).replace("<CPF>", ""));
            }

            inic = emitente.indexOf("<xNome>");
            fim = emitente.indexOf("</xNome>");
            if (fim > 0) {
                // xNome fills both razao_social and nome. The xFant block below overwrites nome,
                // so the trade name wins when present and the legal name is the fallback.
                fornecedor.setRazao_social(emitente.substring(inic, fim).replace("<xNome>", ""));
                fornecedor.setNome(emitente.substring(inic, fim).replace("<xNome>", ""));
            }

            inic = emitente.indexOf("<xFant>");
            fim = emitente.indexOf("</xFant>");
            if (fim > 0) {
                fornecedor.setNome(emitente.substring(inic, fim).replace("<xFant>", ""));
            }

            inic = emitente.indexOf("<xLgr>");
            fim = emitente.indexOf("</xLgr>");
            if (fim > 0) {
                fornecedor.setEndereco(emitente.substring(inic, fim).replace("<xLgr>", ""));
            }

            inic = emitente.indexOf("<nro>");
            fim = emitente.indexOf("</nro>");
            if (fim > 0) {
                fornecedor.setNumero(emitente.substring(inic, fim).replace("<nro>", ""));
            }

            inic = emitente.indexOf("<xBairro>");
            fim = emitente.indexOf("</xBairro>");
            if (fim > 0) {
                fornecedor.setBairro(emitente.substring(inic, fim).replace("<xBairro>", ""));
            }

            inic = emitente.indexOf("<cMun>");
            fim = emitente.indexOf("</cMun>");
            if (fim > 0) {
                // cMun is passed to getCidadeIBGE, and only the name of the returned Cidade is
                // stored. The code text itself is not kept on the supplier.
                Cidade cidadeIBGE = estadoCidade.getCidadeIBGE(emitente.substring(inic, fim).replace("<cMun>", ""));
                fornecedor.setCidade_nome(cidadeIBGE.getNome());
            }

            inic = emitente.indexOf("<xMun>");
            fim = emitente.indexOf("</xMun>");
            if (fim > 0) {
            }

            inic = emitente.indexOf("<UF>");
            fim = emitente.indexOf("</UF>");
            if (fim > 0) {
                // The UF text is looked up, and the uf of the returned Estado is stored instead of
                // the raw tag value.
                Estado estadoUf = estadoCidade.getEstadoUf(emitente.substring(inic, fim).replace("<UF>", ""));
                fornecedor.setEstado_uf(estadoUf.getUf());
            }

            inic = emitente.indexOf("<CEP>");
            fim = emitente.indexOf("</CEP>");
            if (fim > 0) {
                fornecedor.setCep(emitente.substring(inic, fim).replace("<CEP>", ""));
            }

            inic = emitente.indexOf("<cPais>");
            fim = emitente.indexOf("</cPais>");
            if (fim > 0) {
            }

            inic = emitente.indexOf("<xPais>");
            fim = emitente.indexOf("</xPais>");
            if (fim > 0) {
            }

            inic = emitente.indexOf("<fone>");
            fim = emitente.indexOf("</fone>");
            if (fim > 0) {
                fornecedor.setFone(emitente.substring(inic, fim).replace("<fone>", ""));
            }

            inic = emitente.indexOf("<IE>");
            fim = emitente.indexOf("</IE>");
            if (fim > 0) {
                fornecedor.setIe(emitente.substring(inic, fim).replace("<IE>", ""));
            }

            inic = emitente.indexOf("<CRT>");
            fim = emitente.indexOf("</CRT>");
            if (fim > 0) {
            }
        }
        return fornecedor;
    }

    /**
     * Builds a customer from the <dest> block with document, name, address, CEP, phone and IE. Its
     * id is taken from the client that ClienteDao returns for the same CPF or CNPJ. It returns an
     * empty Cliente_2 when no </dest> is found.
     */
    public Cliente_2 getDestinatarioCliente() throws Exception {

        Cliente_2 cliente = new Cliente_2();

        inic = retorno.indexOf("<dest>");
        fim = retorno.indexOf("</dest>");

        if (fim > 0) {
            String destinatario = retorno.substring(inic, fim);

            inic = destinatario.indexOf("<CPF>");
            fim = destinatario.indexOf("</CPF>");
            if (fim > 0) {
                cliente.setCpf_cnpj(destinatario.substring(inic, fim).replace("<CPF>", ""));
                // The id comes from the client looked up by this document, which ties the imported
                // customer to the record the DAO returns.
                cliente.setId(clienteDao.getClienteCPFCNPJ(cliente.getCpf_cnpj()).getId());
            }

            inic = destinatario.indexOf("<CNPJ>");
            fim = destinatario.indexOf("</CNPJ>");
            if (fim > 0) {
                // This runs after the CPF block, so a CNPJ, when present, replaces both the stored
                // document and the looked-up id.
                cliente.setCpf_cnpj(destinatario.substring(inic, fim).replace("<CNPJ>", ""));
                cliente.setId(clienteDao.getClienteCPFCNPJ(cliente.getCpf_cnpj()).getId());
            }

            inic = destinatario.indexOf("<xNome>");
            fim = destinatario.indexOf("</xNome>");
            if (fim > 0) {
                cliente.setNome(destinatario.substring(inic, fim).replace("<xNome>", ""));
            }

            inic = destinatario.indexOf("<xLgr>");
            fim = destinatario.indexOf("</xLgr>");
            if (fim > 0) {
                cliente.setEndereco(destinatario.substring(inic, fim).replace("<xLgr>", ""));
            }

            inic = destinatario.indexOf("<nro>");
            fim = destinatario.indexOf("</nro>");
            if (fim > 0) {
                cliente.setNumero(destinatario.substring(inic, fim).replace("<nro>", ""));
            }

            inic = destinatario.indexOf("<xBairro>");
            fim = destinatario.indexOf("</xBairro>");
            if (fim > 0) {
                cliente.setBairro(destinatario.substring(inic, fim).replace("<xBairro>", ""));
            }

            inic = destinatario.indexOf("<cMun>");
            fim = destinatario.indexOf("</cMun>");
            if (fim > 0) {
            }

            inic = destinatario.indexOf("<xMun>");
            fim = destinatario.indexOf("</xMun>");
            if (fim > 0) {
            }

            inic = destinatario.indexOf("<UF>");
            fim = destinatario.indexOf("</UF>");
            if (fim > 0) {
            }

            inic = destinatario.indexOf("<CEP>");
            fim = destinatario.indexOf("</CEP>");
            if (fim > 0) {
                cliente.setCep(destinatario.substring(inic, fim).replace("<CEP>", ""));
            }

            inic = destinatario.indexOf("<cPais>");
            fim = destinatario.indexOf("</cPais>");
            if (fim > 0) {
            }

            inic = destinatario.indexOf("<xPais>");
            fim = destinatario.indexOf("</xPais>");
            if (fim > 0) {
            }

            inic = destinatario.indexOf("<fone>");
            fim = destinatario.indexOf("</fone>");
            if (fim > 0) {
                cliente.setTelefone(destinatario.substring(inic, fim).replace("<fone>", ""));
            }

            inic = destinatario.indexOf("<IE>");
            fim = destinatario.indexOf("</IE>");
            if (fim > 0) {
                cliente.setIe(destinatario.substring(inic, fim).replace("<IE>", ""));
            }
        }
        return cliente;
    }

    /**
     * Builds one NfeDet per <prod> block, holding its Produto_2, fiscal codes, amounts, batches,
     * medicine data and tax values. Splitting the whole text on "<prod>" and "<imposto>" makes
     * element 0 the text before the first tag, so the loop starts at 1 and pairs the i-th product
     * with the i-th tax piece. Example: a note with three items gives arrays of length 4 and items
     * numbered 1, 2 and 3.
     */
    public ArrayList<NfeDet> getProdutos() throws Exception {

        ArrayList<NfeDet> listaNfeDet = new ArrayList<>();

        String[] prod = retorno.split("<prod>");
        String[] imposto = retorno.split("<imposto>");

        Produto_2 produto;

        for (int i = 1; i < prod.length; i++) {

            produto = new Produto_2();
            nfeDet = new NfeDet();

            // The item number is the loop index as text, so items are numbered from 1 in document
            // order.
            nfeDet.setItem(i + "");
            // Starts as "" so the barcode is an empty string when cEANTrib is absent.
            produto.setCodigo_barras("");

            inic = 0;
            fim = prod[i].indexOf("</prod>");
            // Cuts the piece at its first </prod>, so the tag searches below cannot reach this
            // item's tax block or the next item, both of which follow in prod[i].
            String produtos = prod[i].substring(inic, fim);
             //informações do produto
            //codigo
            inic = produtos.indexOf("<cProd>");
            fim = produtos.indexOf("</cProd>");
            if (fim > 0) {
                // The code is passed through Funcoes.removerAcentos and trimmed before it is
                // stored as cprod. It is this cleaned text that becomes the referencia.
                nfeDet.setCprod(Funcoes.removerAcentos(produtos.substring(inic, fim).replace("<cProd>", "")).trim());
                
                if (isCodigoFornecedor) {
                    produto.setReferencia(nfeDet.getCprod());
                }

            }

            //descricao
            inic = produtos.indexOf("<xProd>");
            fim = produtos.indexOf("</xProd>");
            if (fim > 0) {
                produto.setNome(produtos.substring(inic, fim).replace("<xProd>", ""));
            }

            //ncm
            inic = produtos.indexOf("<NCM>");
            fim = produtos.indexOf("</NCM>");
            if (fim > 0) {
                // Trimmed because it is both the lookup key and, for a new record, the stored
                // code.
                String ncmCodigoXml = produtos.substring(inic, fim).replace("<NCM>", "").trim();
                // Consulta NCM por codigo
                Ncm_2 ncmObj = ncmDao.getNcmCodigo(ncmCodigoXml);

                //se NCM não existir vamos inserir(pela nota fiscal)
                if (ncmObj.getId() == 0) {
                    // An id of 0 from getNcmCodigo is treated as not found. The same object is
                    // filled with the XML code, an empty description, zero rates and ativo "1",
                    // inserted, and given the id returned by Funcoes.getUltimoId(). Either branch
                    // attaches the NCM to the item, and the line after the branch also attaches it
                    // to the product.
                    ncmObj.setCodigo(ncmCodigoXml);
                    ncmObj.setDescricao("");
                    ncmObj.setAliquota_internacional(0.0);
                    ncmObj.setAliquota_nacional(0.0);
                    ncmObj.setAtivo("1");

                    // inseri NCM
                    ncmDao.inserir(ncmObj);
                    ncmObj.setId(Funcoes.getUltimoId());

                    nfeDet.setId_ncm(ncmObj.getId());
                    nfeDet.setNcm(ncmObj);
                } else {
                    //caso exist ncm, repassa valores
                    nfeDet.setId_ncm(ncmObj.getId());
                    nfeDet.setNcm(ncmObj);
                }
                // adiciona objeto ncm no produto
                produto.setNcm(ncmObj);
            }

            //cfop
            inic = produtos.indexOf("<CFOP>");
            fim = produtos.indexOf("</CFOP>");
            if (fim > 0) {
                // Same find-or-insert rule as NCM: a new CFOP gets empty description and aplicacao
                // and ativo "1". Unlike the NCM, the CFOP is attached only to the item, not to the
                // product.
                String cfopCodigoXml = produtos.substring(inic, fim).replace("<CFOP>", "").trim();
                // COnsulta CFOP por codigo 
                Cfop_2 cfopObj = cfopDao.getCfopCodigo(cfopCodigoXml);

                //Se CFOP não existir, vamos criar/inserir
                if (cfopObj.getId() == 0) {
                    cfopObj.setCodigocfop(cfopCodigoXml);
                    cfopObj.setDescricao("");
                    cfopObj.setAplicacao("");
                    cfopObj.setAtivo("1");

                    // inseri CFOP
                    cfopDao.inserir(cfopObj);
                    cfopObj.setId(Funcoes.getUltimoId());

                    nfeDet.setId_cfop(cfopObj.getId());
                    nfeDet.setCfop(cfopObj);
                } else {
                    //caso exist, repassa valores
                    nfeDet.setId_cfop(cfopObj.getId());
                    nfeDet.setCfop(cfopObj);
                }
            }

            //cest
            inic = produtos.indexOf("<CEST>");
            fim = produtos.indexOf("</CEST>");
            if (fim > 0) {
                String cestXml = produtos.substring(inic, fim).replace("<CEST>", "").trim();
                // COnsulta Cest por codigo 
                Cest_2 cestObj = cestDao.getCestCodigo(cestXml);

                //Se CEST não existir, vamos criar/inserir
                if (cestObj.getId() == 0) {
                    // A new CEST row is created with the NCM code already on this item's product.
                    // This step therefore depends on the NCM block above having run for the same
                    // item.
                    cestObj.setCest(cestXml);
                    cestObj.setDescricao("");

                    // Quando for inserido via XML, utiliza o NCM do produto
                    cestObj.setNcm(produto.getNcm().getCodigo());

                    // inseri Cest
                    cestDao.inserir(cestObj);
                    cestObj.setId(Funcoes.getUltimoId());

                    nfeDet.setId_cest(cestObj.getId());
                    nfeDet.setCest(cestObj);
                } else {
                    //caso exist, repassa valores
                    nfeDet.setId_cest(cestObj.getId());
                    nfeDet.setCest(cestObj);
                }

                produto.setCest(cestObj);
            }

            //valor de desconto
            inic = produtos.indexOf("<vDesc>");
            fim = produtos.indexOf("</vDesc>");
            if (fim > 0) {
                // Discount, other expenses, freight and insurance are item-level amounts read with
                // Double.parseDouble. It accepts a dot as the decimal separator, and any text it
                // cannot parse throws NumberFormatException out of getProdutos.
                nfeDet.setValor_desconto(Double.parseDouble(produtos.substring(inic, fim).replace("<vDesc>", "")));
            }

            //outras despesas
            inic = produtos.indexOf("<vOutro>");
            fim = produtos.indexOf("</vOutro>");
            if (fim > 0) {
                nfeDet.setOutros(Double.parseDouble(produtos.substring(inic, fim).replace("<vOutro>", "")));
            }

            //valor frete
            inic = produtos.indexOf("<vFrete>");
            fim = produtos.indexOf("</vFrete>");
            if (fim > 0) {
                nfeDet.setFrete(Double.parseDouble(produtos.substring(inic, fim).replace("<vFrete>", "")));
            }

            //valor seguro
            inic = produtos.indexOf("<vSeg>");
            fim = produtos.indexOf("</vSeg>");
            if (fim > 0) {
                nfeDet.setSeguro(Double.parseDouble(produtos.substring(inic, fim).replace("<vSeg>", "")));
            }

            //unidade de comercializacao 
            inic = produtos.indexOf("<uCom>");
            fim = produtos.indexOf("</uCom>");
            if (fim > 0) {
                // Trimmed and stripped of single quotes. This cleaned text is also the key used to
                // find or create the unit in the qTrib block below.
                nfeDet.setUcom(produtos.substring(inic, fim).replace("<uCom>", "").trim().replaceAll("'", ""));
            }

            //quantidade de comercializacao 
            inic = produtos.indexOf("<qCom>");
            fim = produtos.indexOf("</qCom>");
            if (fim > 0) {
                nfeDet.setQuantidade(Double.parseDouble(produtos.substring(inic, fim).replace("<qCom>", "")));
            }

            //preco unitario
            inic = produtos.indexOf("<vUnCom>");
            fim = produtos.indexOf("</vUnCom>");
            if (fim > 0) {
                nfeDet.setPreco(Double.parseDouble(produtos.substring(inic, fim).replace("<vUnCom>", "")));
            }

            //subtotal = <vprod>
            inic = produtos.indexOf("<vProd>");
            fim = produtos.indexOf("</vProd>");
            if (fim > 0) {
                // The same vProd value is stored as both subtotal and total. No discount, freight
                // or tax is applied to total here.
                nfeDet.setSubtotal(Double.parseDouble(produtos.substring(inic, fim).replace("<vProd>", "")));
                nfeDet.setTotal(Double.parseDouble(produtos.substring(inic, fim).replace("<vProd>", "")));
            }

            //ean de tributacao
            inic = produtos.indexOf("<cEANTrib>");
            fim = produtos.indexOf("</cEANTrib>");
            if (fim > 0) {
                // The literal "SEM GTIN" is removed, so a note carrying that marker leaves the
                // barcode empty, just like an item without cEANTrib.
                produto.setCodigo_barras(produtos.substring(inic, fim).replace("<cEANTrib>", "").replace("SEM GTIN", ""));
            }

            //unidade de tributacao 
            inic = produtos.indexOf("<uTrib>");
            fim = produtos.indexOf("</uTrib>");
            if (fim > 0) {
            }

            //quantidade de tributacao 
            inic = produtos.indexOf("<qTrib>");
            fim = produtos.indexOf("</qTrib>");
            if (fim > 0) {
                // The block sits under the qTrib check, but the unit is found by the uCom text
                // read above, so uCom must be parsed first. With qTrib absent, no unit is
                // attached. A new unit gets that text as both name and description, conversion
                // factor 1.0, ativo "1" and Funcoes.getDataHoraSrv() as its change time.
                Unidade_2 unidade = unidadeDao.getUnidadeDescricao(nfeDet.getUcom());
                //Se Unidade não existir, vamos criar/inserir
                if (unidade.getId() == 0) {
                    unidade.setDescricao(nfeDet.getUcom());
                    unidade.setNome(unidade.getDescricao());
                    unidade.setFator_conversao(1.0);// set quantidade 1
                    unidade.setAtivo("1");
                    unidade.setDatahora_alteracao(Funcoes.getDataHoraSrv());

                    unidadeDao.inserir(unidade);
                    unidade.setId(Funcoes.getUltimoId());

                    nfeDet.setId_unidade(unidade.getId());
                    nfeDet.setUnidade(unidade);
                } else {
                    //caso exist, repassa valores
                    nfeDet.setId_unidade(unidade.getId());
                    nfeDet.setUnidade(unidade);
                }
                // adiciona objeto unidade no produto
                produto.setUnidade(unidade);
            }

            //lote
            if (prod[i].contains("</rastro>")) {

                // The split is on "<rastro" without the closing bracket. Piece 0 is the text
                // before the first group and has no </rastro>, so the fim > 0 test skips it.
                // Example: two rastro groups give three pieces and two NfeRastro entries.
                String[] lote = produtos.split("<rastro");

                for (String l : lote) {
                    inic = l.indexOf("<nLote>");
                    fim = l.indexOf("</rastro>");

                    if (fim > 0) {

                        NfeRastro nfeRastro = new NfeRastro();

                        // Inside a group, nLote, qLote, dVal and dFab are read without presence
                        // checks, so each of the four must exist or substring throws.
                        String rastro = l.substring(inic, fim);

                        inic = rastro.indexOf("<nLote>");
                        fim = rastro.indexOf("</nLote>");
                        nfeRastro.setNlote(rastro.substring(inic, fim).replace("<nLote>", ""));

                        inic = rastro.indexOf("<qLote>");
                        fim = rastro.indexOf("</qLote>");
                        nfeRastro.setQlote(Double.parseDouble(rastro.substring(inic, fim).replace("<qLote>", "")));

                        inic = rastro.indexOf("<dVal>");
                        fim = rastro.indexOf("</dVal>");
                        nfeRastro.setDval(rastro.substring(inic, fim).replace("<dVal>", ""));

                        inic = rastro.indexOf("<dFab>");
                        fim = rastro.indexOf("</dFab>");
                        nfeRastro.setDfab(rastro.substring(inic, fim).replace("<dFab>", ""));

                        // Entries are appended to the item's own list, one per group, in document
                        // order.
                        nfeDet.getListaRastro().add(nfeRastro);
                    }
                }
            }

            //medicamento
            if (prod[i].contains("</med>")) {

                // Uses the same splitting approach as rastro. Each piece holding </med> overwrites
                // the item's ANVISA code and PMC, so when there are several med groups the last
                // one wins.
                String[] med = produtos.split("<med>");

                for (String m : med) {

                    inic = m.indexOf("<cProdANVISA>");
                    fim = m.indexOf("</med>");

                    if (fim > 0) {

                        String medicamento = m.substring(inic, fim);

                        inic = medicamento.indexOf("<cProdANVISA>");
                        fim = medicamento.indexOf("</cProdANVISA>");
                        nfeDet.setMed_cprodanvisa(medicamento.substring(inic, fim).replace("<cProdANVISA>", ""));

                        inic = medicamento.indexOf("<vPMC>");
                        fim = medicamento.indexOf("</vPMC>");
                        nfeDet.setMed_vpmc(Double.parseDouble(medicamento.substring(inic, fim).replace("<vPMC>", "")));
                        // vPMC is stored both on the item and as the product's PMC price.
                        produto.setPreco_pmc(Double.parseDouble(medicamento.substring(inic, fim).replace("<vPMC>", "")));
                    }
                }
            }

////////////////////////////INFORMAÇÕES DOS IMPOSTOS
            inic = 0;
            // Tax data comes from imposto[i], cut at its first </imposto>. Without that closing
            // tag, all of the item's tax parsing is skipped.
            fim = imposto[i].indexOf("</imposto>");

            if (fim > 0) {

                String impost = imposto[i].substring(inic, fim);

                ///////////////////////////////ICMS   
                if (impost.contains("<ICMS")) {
                    // The prefix searches match whichever ICMS group tag the item uses. The cut
                    // runs from the first tag starting with "<ICMS" to the first closing tag
                    // starting with "</ICMS". Cutting the group first keeps vBC and CST here from
                    // being read from IPI, PIS or COFINS, which use the same tag names.
                    inic = impost.indexOf("<ICMS");
                    fim = impost.indexOf("</ICMS");

                    String icms = impost.substring(inic, fim);

                    //origem da mercadoria
                    if (icms.contains("orig")) {
                        // Only "<orig>" is removed after the cut, leaving the text between the
                        // tags. The same code goes to the item and to the product's
                        // origem_produto.
                        inic = icms.indexOf("<orig");
                        fim = icms.indexOf("</orig");
                        String origem = icms.substring(inic, fim).replace("<orig>", "");
                        nfeDet.setOrig(origem);

                        produto.setOrigem_produto(origem);

                    }

                    //CST/CSOSN
                    String codCst;
                    // cst/csosn
                    if (icms.contains("CSOSN")) {
                        // CSOSN is used when the group contains it; otherwise CST is read. One of
                        // the two tags must be present, since neither branch checks its positions.
                        inic = icms.indexOf("<CSOSN");
                        fim = icms.indexOf("</CSOSN");
                        codCst = icms.substring(inic, fim).replace("<CSOSN>", "");
                    } else {
                        inic = icms.indexOf("<CST");
                        fim = icms.indexOf("</CST");
                        codCst = icms.substring(inic, fim).replace("<CST>", "");
                    }

                    // The code is looked up with getCstCodigoTrib and the result is stored as
                    // returned. Unlike NCM, CFOP, CEST and unit, no record is inserted here.
                    Cst_2 cstCodigoTrib = cstDao.getCstCodigoTrib(codCst);
                    nfeDet.setId_cst(cstCodigoTrib.getId());
                    nfeDet.setCstCsosn(cstCodigoTrib);

                    //Base de calculo
                    inic = icms.indexOf("<vBC>");
                    fim = icms.indexOf("</vBC>");
                    if (fim > 0) {
                        nfeDet.setVbc(Double.parseDouble(icms.substring(inic, fim).replace("<vBC>", "")));
                    }

                    //icms
                    inic = icms.indexOf("<pICMS>");
                    fim = icms.indexOf("</pICMS>");
                    if (fim > 0) {
                        nfeDet.setPicms(Double.parseDouble(icms.substring(inic, fim).replace("<pICMS>", "")));
                    }

                    //icms
                    inic = icms.indexOf("<vICMS>");
                    fim = icms.indexOf("</vICMS>");
                    if (fim > 0) {
                        nfeDet.setVicms(Double.parseDouble(icms.substring(inic, fim).replace("<vICMS>", "")));
                    }

                    //base de calculo da sub tributaçao
                    inic = icms.indexOf("<vBCST>");
                    fim = icms.indexOf("</vBCST>");
                    if (fim > 0) {
                        nfeDet.setVbcst(Double.parseDouble(icms.substring(inic, fim).replace("<vBCST>", "")));
                    }

                    //aliquiota da subtitribuçao
                    inic = icms.indexOf("<pICMSST>");
                    fim = icms.indexOf("</pICMSST>");
                    if (fim > 0) {
                        nfeDet.setPicmsst(Double.parseDouble(icms.substring(inic, fim).replace("<pICMSST>", "")));
                    }

                    //valor da substituicao
                    inic = icms.indexOf("<vICMSST>");
                    fim = icms.indexOf("</vICMSST>");
                    if (fim > 0) {
                        nfeDet.setVicmsst(Double.parseDouble(icms.substring(inic, fim).replace("<vICMSST>", "")));
                    }

                    //reducao de bc
                    inic = icms.indexOf("<pRedBC>");
                    fim = icms.indexOf("</pRedBC>");
                    if (fim > 0) {
                        nfeDet.setPredbc(Double.parseDouble(icms.substring(inic, fim).replace("<pRedBC>", "")));
                    }

                    //reducao de bc de subtibutacao
                    inic = icms.indexOf("<pRedBCST>");
                    fim = icms.indexOf("</pRedBCST>");
                    if (fim > 0) {
                        nfeDet.setPredbcst(Double.parseDouble(icms.substring(inic, fim).replace("<pRedBCST>", "")));
                    }

                    //icms desonerado
                    inic = icms.indexOf("<vICMSDeson>");
                    fim = icms.indexOf("</vICMSDeson>");
                    if (fim > 0) {
                        nfeDet.setVicmsdeson(Double.parseDouble(icms.substring(inic, fim).replace("<vICMSDeson>", "")));
                    }

                    //FCPST
                    inic = icms.indexOf("<vFCPST>");
                    fim = icms.indexOf("</vFCPST>");
                    if (fim > 0) {
                        nfeDet.setIcms_vfcpst(Double.parseDouble(icms.substring(inic, fim).replace("<vFCPST>", "")));
                    }
                }

                ///////////////////////////////II
                if (imposto[i].contains("</II>")) {
                    // II, IPI, PIS and COFINS are each read only when their closing tag appears in
                    // this item's tax piece. Each is cut out before reading, so shared tags such
                    // as CST and vBC resolve to that tax.
                    inic = impost.indexOf("<II");
                    fim = impost.indexOf("</II");

                    String ii = impost.substring(inic, fim);

                    inic = ii.indexOf("<vII>");
                    fim = ii.indexOf("</vII>");
                    if (fim > 0) {
                        nfeDet.setIi_vii(Double.parseDouble(ii.substring(inic, fim).replace("<vII>", "")));
                    }
                }
                ///////////////////////////////IPI
                if (imposto[i].contains("</IPI>")) {
                    inic = impost.indexOf("<IPI");
                    fim = impost.indexOf("</IPI");

                    String ipi = impost.substring(inic, fim);

                    // cst
                    inic = ipi.indexOf("<CST>");
                    fim = ipi.indexOf("</CST>");
                    if (fim > 0) {
                        // The IPI CST text is stored directly as the item's ipi value, without
                        // going through CstDao. PIS and COFINS below do the same with their own
                        // CST.
                        nfeDet.setIpi(ipi.substring(inic, fim).replace("<CST>", ""));
                    }

                    //ipi
                    inic = ipi.indexOf("<pIPI>");
                    fim = ipi.indexOf("</pIPI>");
                    if (fim > 0) {
                        nfeDet.setIpi_pipi(Double.parseDouble(ipi.substring(inic, fim).replace("<pIPI>", "")));
                    }

                    //base de calculo
                    inic = ipi.indexOf("<vBC>");
                    fim = ipi.indexOf("</vBC>");
                    if (fim > 0) {
                        nfeDet.setIpi_vbc(Double.parseDouble(ipi.substring(inic, fim).replace("<vBC>", "")));
                    }

                    //valor 
                    inic = ipi.indexOf("<vIPI>");
                    fim = ipi.indexOf("</vIPI>");
                    if (fim > 0) {
                        nfeDet.setIpi_vipi(Double.parseDouble(ipi.substring(inic, fim).replace("<vIPI>", "")));
                    }

                    //enquadramento
                    inic = ipi.indexOf("<cEnq>");
                    fim = ipi.indexOf("</cEnq>");
                    if (fim > 0) {
                        nfeDet.setIpi_cenq(ipi.substring(inic, fim).replace("<cEnq>", ""));
                    }
                }
                ///////////////////////////////PIS
                if (imposto[i].contains("</PIS>")) {
                    inic = impost.indexOf("<PIS");
                    fim = impost.indexOf("</PIS");

                    String pis = impost.substring(inic, fim);

                    // cst
                    inic = pis.indexOf("<CST>");
                    fim = pis.indexOf("</CST>");
                    if (fim > 0) {
                        nfeDet.setPis(pis.substring(inic, fim).replace("<CST>", ""));
                    }

                    //base de calculo
                    inic = pis.indexOf("<vBC>");
                    fim = pis.indexOf("</vBC>");
                    if (fim > 0) {
                        nfeDet.setPis_vbc(Double.parseDouble(pis.substring(inic, fim).replace("<vBC>", "")));
                    }

                    //pis
                    inic = pis.indexOf("<pPIS>");
                    fim = pis.indexOf("</pPIS>");
                    if (fim > 0) {
                        nfeDet.setPis_ppis(Double.parseDouble(pis.substring(inic, fim).replace("<pPIS>", "")));
                    }

                    //valor 
                    inic = pis.indexOf("<vPIS>");
                    fim = pis.indexOf("</vPIS>");
                    if (fim > 0) {
                        nfeDet.setPis_vpis(Double.parseDouble(pis.substring(inic, fim).replace("<vPIS>", "")));
                    }

                    //quantidade comercializada
                    inic = pis.indexOf("<qBCProd>");
                    fim = pis.indexOf("</qBCProd>");
                    if (fim > 0) {
                        nfeDet.setPis_qbcprod(Double.parseDouble(pis.substring(inic, fim).replace("<qBCProd>", "")));
                    }
                }
                ///////////////////////////////COFINS
                if (imposto[i].contains("</COFINS>")) {
                    inic = impost.indexOf("<COFINS");
                    fim = impost.indexOf("</COFINS");

                    String cofins = impost.substring(inic, fim);

                    // cst
                    inic = cofins.indexOf("<CST>");
                    fim = cofins.indexOf("</CST>");
                    if (fim > 0) {
                        nfeDet.setCofins(cofins.substring(inic, fim).replace("<CST>", ""));
                    }

                    //base de calculo
                    inic = cofins.indexOf("<vBC>");
                    fim = cofins.indexOf("</vBC>");
                    if (fim > 0) {
                        nfeDet.setCofins_vbc(Double.parseDouble(cofins.substring(inic, fim).replace("<vBC>", "")));
                    }

                    //cofins
                    inic = cofins.indexOf("<pCOFINS>");
                    fim = cofins.indexOf("</pCOFINS>");
                    if (fim > 0) {
                        nfeDet.setCofins_pcofins(Double.parseDouble(cofins.substring(inic, fim).replace("<pCOFINS>", "")));
                    }

                    //valor 
                    inic = cofins.indexOf("<vCOFINS>");
                    fim = cofins.indexOf("</vCOFINS>");
                    if (fim > 0) {
                        nfeDet.setCofins_vcofins(Double.parseDouble(cofins.substring(inic, fim).replace("<vCOFINS>", "")));
                    }

                    //quantidade comercializada
                    inic = cofins.indexOf("<qBCProd>");
                    fim = cofins.indexOf("</qBCProd>");
                    if (fim > 0) {
                        nfeDet.setCofins_qbcprod(Double.parseDouble(cofins.substring(inic, fim).replace("<qBCProd>", "")));
                    }
                }
////////////////////////////FIM INFORMAÇÕES DOS IMPOSTOS
            }

//INSERIR na lista nfedet
            nfeDet.setProduto(produto);
            // The product is attached just before the item is added, so the list holds complete
            // items in document order.
            listaNfeDet.add(nfeDet);
        }
        return listaNfeDet;
    }

    /**
     * Reads each <dup> installment into an NfeCobr with number, due date and amount, in document
     * order. Splitting on "<dup>" leaves a leading piece with no "</dup>", which the fimDup test
     * skips. A note without installments gives an empty list, and each call builds a new one.
     */
    public ArrayList<NfeCobr> getCobranca() {

        ArrayList<NfeCobr> lista = new ArrayList<>();

        String[] duplicatas = retorno.split("<dup>");
        for (String duplicata : duplicatas) {
            int fimDup = duplicata.indexOf("</dup>");

            if (fimDup > 0) {

                // Cut at the first </dup>, so tags from the next installment cannot be read into
                // this one.
                String cob = duplicata.substring(0, fimDup);

                NfeCobr nfeCobr = new NfeCobr();

                //numero da duplicata 
                inic = cob.indexOf("<nDup>");
                fim = cob.indexOf("</nDup>");
                if (fim > 0) {
                    nfeCobr.setCobr_nDup(cob.substring(inic, fim).replace("<nDup>", ""));
                }

                //data de vencimento
                inic = cob.indexOf("<dVenc>");
                fim = cob.indexOf("</dVenc>");
                if (fim > 0) {
                    nfeCobr.setCobr_dVenc(cob.substring(inic, fim).replace("<dVenc>", ""));
                }

                //valor da duplicata
                inic = cob.indexOf("<vDup>");
                fim = cob.indexOf("</vDup>");
                if (fim > 0) {
                    nfeCobr.setCobr_vDup(Double.parseDouble(cob.substring(inic, fim).replace("<vDup>", "")));
                }
                lista.add(nfeCobr);
            }
        }
        return lista;
    }

    /**
     * Returns the header filled during construction. This class does not attach items, parties or
     * installments to it.
     */
    public Nfe_2 getNfe() {
        return nfe;
    }

    /**
     * Fills authorization data from the protocol block: the xml text, status message, access key,
     * protocol number, receipt time and environment. Both positions must be positive, so a note
     * without <protNFe> leaves all of these fields untouched.
     */
    private void getProtNFe() {

        // "<protNFe" is searched without the bracket, so an opening tag carrying attributes still
        // matches.
        inic = retorno.indexOf("<protNFe");
        fim = retorno.indexOf("</protNFe>");
        if (inic > 0 && fim > 0) {
            nfe.setXml(arqXml);
            String prot = retorno.substring(inic, fim);

            inic = prot.indexOf("<xMotivo>");
            fim = prot.indexOf("</xMotivo>");
            if (inic > 0 && fim > 0) {
                nfe.setSituacao(prot.substring(inic, fim).replace("<xMotivo>", ""));
            }

            inic = prot.indexOf("<chNFe>");
            fim = prot.indexOf("</chNFe>");
            if (inic > 0 && fim > 0) {
                nfe.setChave_nfe(prot.substring(inic, fim).replace("<chNFe>", ""));
            }

            inic = prot.indexOf("<nProt>");
            fim = prot.indexOf("</nProt>");
            if (inic > 0 && fim > 0) {
                nfe.setProtocolo(prot.substring(inic, fim).replace("<nProt>", ""));
            }

            inic = prot.indexOf("<dhRecbto>");
            fim = prot.indexOf("</dhRecbto>");
            if (inic > 0 && fim > 0) {
                String dhr = prot.substring(inic, fim).replace("<dhRecbto>", "");
                // Keeps characters 0 to 9 and 11 to 18 of the timestamp, puts a space in place of
                // character 10, and drops anything after character 18. A value shorter than 19
                // characters makes substring throw.
                nfe.setData_autorizacao(dhr.substring(0, 10) + " "
                        + dhr.substring(11, 19));
            }
            inic = prot.indexOf("<tpAmb>");
            fim = prot.indexOf("</tpAmb>");
            if (inic > 0 && fim > 0) {
                nfe.setAmbiente(prot.substring(inic, fim).replace("<tpAmb>", ""));
            }
        }
    }

    /**
     * Copies the operation nature, series, number, issue date, exit or entry time, model and type
     * from the <ide> block into nfe.
     */
    private void getIde() {
        inic = retorno.indexOf("<ide>");
        fim = retorno.indexOf("</ide>");

        if (fim > 0) {

            String identificacao = retorno.substring(inic, fim);

            inic = identificacao.indexOf("<natOp>");
            fim = identificacao.indexOf("</natOp>");
            if (fim > 0) {
                nfe.setDados_natuope(identificacao.substring(inic, fim).replace("<natOp>", ""));
            }

            inic = identificacao.indexOf("<serie>");
            fim = identificacao.indexOf("</serie>");
            if (fim > 0) {
                nfe.setDados_serie(identificacao.substring(inic, fim).replace("<serie>", ""));
            }

            inic = identificacao.indexOf("<nNF>");
            fim = identificacao.indexOf("</nNF>");
            if (fim > 0) {
                nfe.setDados_n_nota(identificacao.substring(inic, fim).replace("<nNF>", ""));
            }

            inic = identificacao.indexOf("<dhEmi>");
            fim = identificacao.indexOf("</dhEmi>");
            if (fim > 0) {
                String dhe = identificacao.substring(inic, fim).replace("<dhEmi>", "");
                // Only the first 10 characters of the issue timestamp are kept.
                nfe.setDados_dataemissao(dhe.substring(0, 10));
            }

            inic = identificacao.indexOf("<dhSaiEnt>");
            fim = identificacao.indexOf("</dhSaiEnt>");
            if (fim > 0) {
                String dhs = identificacao.substring(inic, fim).replace("<dhSaiEnt>", "");
                // Keeps the first 19 characters and drops anything after them.
                nfe.setDados_dhsaient(dhs.substring(0, 19));
            }

            inic = identificacao.indexOf("<dEmi>");
            fim = identificacao.indexOf("</dEmi>");
            if (fim > 0) {
                // This is read after dhEmi, so a <dEmi> value, when present, replaces the date
                // taken from dhEmi.
                nfe.setDados_dataemissao(identificacao.substring(inic, fim).replace("<dEmi>", ""));
            }

            inic = identificacao.indexOf("<mod>");
            fim = identificacao.indexOf("</mod>");
            if (fim > 0) {
                nfe.setDados_modelo(identificacao.substring(inic, fim).replace("<mod>", ""));
            }

            inic = identificacao.indexOf("<tpNF>");
            fim = identificacao.indexOf("</tpNF>");
            if (fim > 0) {
                nfe.setDados_tpnf(identificacao.substring(inic, fim).replace("<tpNF>", ""));
            }
        }
    }

    /**
     * Copies the note totals from the <total> block into nfe. Because the block is cut first, tags
     * such as vBC, vProd and vFCPST give the note totals rather than an item's values under the
     * same names.
     */
    private void getTotais() {
        inic = retorno.indexOf("<total>");
        fim = retorno.indexOf("</total>");

        if (fim > 0) {

            String Totais = retorno.substring(inic, fim);

            inic = Totais.indexOf("<vBC>");
            fim = Totais.indexOf("</vBC>");
            if (fim > 0) {
                nfe.setCalc_basecalcicms(Double.parseDouble(Totais.substring(inic, fim).replace("<vBC>", "")));
            }

            inic = Totais.indexOf("<vICMS>");
            fim = Totais.indexOf("</vICMS>");
            if (fim > 0) {
                nfe.setCalc_valoricms(Double.parseDouble(Totais.substring(inic, fim).replace("<vICMS>", "")));
            }

            inic = Totais.indexOf("<vBCST>");
            fim = Totais.indexOf("</vBCST>");
            if (fim > 0) {
                nfe.setCalc_basecalcicmsst(Double.parseDouble(Totais.substring(inic, fim).replace("<vBCST>", "")));
            }

            inic = Totais.indexOf("<vST>");
            fim = Totais.indexOf("</vST>");
            if (fim > 0) {
                nfe.setCalc_valoricmssubs(Double.parseDouble(Totais.substring(inic, fim).replace("<vST>", "")));
            }

            inic = Totais.indexOf("<vFCPST>");
            fim = Totais.indexOf("</vFCPST>");
            if (fim > 0) {
                nfe.setCalc_vfcpst(Double.parseDouble(Totais.substring(inic, fim).replace("<vFCPST>", "")));
            }

            inic = Totais.indexOf("<vProd>");
            fim = Totais.indexOf("</vProd>");
            if (fim > 0) {
                nfe.setCalc_valortotalprod(Double.parseDouble(Totais.substring(inic, fim).replace("<vProd>", "")));
            }

            inic = Totais.indexOf("<vFrete>");
            fim = Totais.indexOf("</vFrete>");
            if (fim > 0) {
                nfe.setCalc_valorfrete(Double.parseDouble(Totais.substring(inic, fim).replace("<vFrete>", "")));
            }

            inic = Totais.indexOf("<vSeg>");
            fim = Totais.indexOf("</vSeg>");
            if (fim > 0) {
                nfe.setCalc_valorseguro(Double.parseDouble(Totais.substring(inic, fim).replace("<vSeg>", "")));
            }

            inic = Totais.indexOf("<vDesc>");
            fim = Totais.indexOf("</vDesc>");
            if (fim > 0) {
                nfe.setCalc_desconto(Double.parseDouble(Totais.substring(inic, fim).replace("<vDesc>", "")));
            }

            inic = Totais.indexOf("<vII>");
            fim = Totais.indexOf("</vII>");
            if (fim > 0) {
                nfe.setCalc_valortotaldois(Double.parseDouble(Totais.substring(inic, fim).replace("<vII>", "")));
            }

            inic = Totais.indexOf("<vIPI>");
            fim = Totais.indexOf("</vIPI>");
            if (fim > 0) {
                nfe.setCalc_valortotalipi(Double.parseDouble(Totais.substring(inic, fim).replace("<vIPI>", "")));
            }

            inic = Totais.indexOf("<vPIS>");
            fim = Totais.indexOf("</vPIS>");
            if (fim > 0) {
                nfe.setCalc_valortotalpis(Double.parseDouble(Totais.substring(inic, fim).replace("<vPIS>", "")));
            }

            inic = Totais.indexOf("<vCOFINS>");
            fim = Totais.indexOf("</vCOFINS>");
            if (fim > 0) {
                nfe.setCalc_valortotalcofins(Double.parseDouble(Totais.substring(inic, fim).replace("<vCOFINS>", "")));
            }

            inic = Totais.indexOf("<vOutro>");
            fim = Totais.indexOf("</vOutro>");
            if (fim > 0) {
                nfe.setCalc_outrasdespaces(Double.parseDouble(Totais.substring(inic, fim).replace("<vOutro>", "")));
            }

            inic = Totais.indexOf("<vNF>");
            fim = Totais.indexOf("</vNF>");
            if (fim > 0) {
                nfe.setCalc_valortotalnota(Double.parseDouble(Totais.substring(inic, fim).replace("<vNF>", "")));
            }

            inic = Totais.indexOf("<vICMSDeson>");
            fim = Totais.indexOf("</vICMSDeson>");
            if (fim > 0) {
                nfe.setCalc_valortotalicmsdeson(Double.parseDouble(Totais.substring(inic, fim).replace("<vICMSDeson>", "")));
            }
        }

    }

    /**
     * Stores only the freight mode from <transp>; no other transport tags are read.
     */
    private void getTransportadora() {

        inic = retorno.indexOf("<transp>");
        fim = retorno.indexOf("</transp>");

        if (fim > 0) {

            String trans = retorno.substring(inic, fim);

            inic = trans.indexOf("<modFrete>");
            fim = trans.indexOf("</modFrete>");
            if (fim > 0) {
                nfe.setTrans_modfrente(trans.substring(inic, fim).replace("<modFrete>", ""));
            }
        }
    }

    /**
     * Stores the complementary information text from <infCpl> inside <infAdic>. When the block is
     * absent, nfe keeps whatever value it had.
     */
    private void getInfAdicionais() {
        inic = retorno.indexOf("<infAdic>");
        fim = retorno.indexOf("</infAdic>");

        if (fim > 0) {

            String infAdicionais = retorno.substring(inic, fim);

            inic = infAdicionais.indexOf("<infCpl>");
            fim = infAdicionais.indexOf("</infCpl>");
            if (fim > 0) {
                nfe.setInf_intcon(infAdicionais.substring(inic, fim).replace("<infCpl>", ""));
            }
        }

    }

    // ler xml do arquivo em txt
    private String lerXML(String fileXML) {
        // Lines are appended without line breaks, so a tag split across lines is still found, but
        // multi-line values lose their breaks. InputStreamReader without a charset decodes with
        // the platform default. A reading error is thrown to the caller.
        String linhas = "";
        try {
            StringBuilder xml = new StringBuilder();
            final BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(fileXML)));
            String linha;
            while ((linha = in.readLine()) != null) {
                xml.append(linha);
            }
            linhas = xml.toString();
            arqXml = linhas;
            in.close();
        } catch (Exception ex) {
            // Wrapped as an unchecked exception with the original as its cause, so neither this
            // method nor the constructor has to declare it.
            throw new RuntimeException(ex);
        }
        return linhas;
    }
}
