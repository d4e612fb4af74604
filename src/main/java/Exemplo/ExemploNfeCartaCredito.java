/*
 * Runs end to end on one XML path. It builds the importer and prints the note header, the
 * fornecedor and cliente holders, each item and each parcela. Then it stores a new DrateNor_2 and
 * prints its id, code and balance.
 */
package Exemplo;

import DrateNor.DrateNorDao;
import DrateNor.DrateNor_2;

import Fornecedor.Fornecedor_2;

import Cliente.Cliente_2;

import Nfe.NfeCobr;
import Nfe.NfeDet;
import Nfe.Nfe_2;

import Util.Funcoes;
import Util.NfeImportaXML;

/**
 * Example: imports the NF-e XML file given as argument, prints what was read, then registers a
 * credit letter for the note's value and prints its code and balance.
 */
public class ExemploNfeCartaCredito {

    public static void main(String[] args) throws Exception {

        // Needs at least one argument; with none, args[0] throws ArrayIndexOutOfBoundsException
        // before anything is read.
        NfeImportaXML importa = new NfeImportaXML(args[0], false);

        Nfe_2 nfe = importa.getNfe();
        System.out.println("NF-e " + nfe.getDados_n_nota() + " serie " + nfe.getDados_serie() + " de " + nfe.getDados_dataemissao()
                + " - " + nfe.getDados_natuope() + " - chave " + nfe.getChave_nfe() + " (" + nfe.getSituacao() + ")"
                + " - total " + nfe.getCalc_valortotalnota());

        Fornecedor_2 fornecedor = importa.getDestinatarioFornecedor();
        System.out.println("Fornecedor: " + fornecedor.getCnpj_cpf() + " " + fornecedor.getRazao_social()
                + " - " + fornecedor.getCidade_nome() + "/" + fornecedor.getEstado_uf());

        Cliente_2 cliente = importa.getDestinatarioCliente();
        System.out.println("Cliente: " + cliente.getCpf_cnpj() + " " + cliente.getNome() + " (id " + cliente.getId() + ")");

        for (NfeDet item : importa.getProdutos()) {
            // getProduto() must return an object here. Otherwise getNome() throws
            // NullPointerException and stops the run midway through the items.
            System.out.println("Item " + item.getItem() + ": " + item.getCprod() + " " + item.getProduto().getNome()
                    + " " + item.getQuantidade() + " " + item.getUcom() + " x " + item.getPreco() + " = " + item.getTotal()
                    + " (NCM id " + item.getId_ncm() + ", CFOP id " + item.getId_cfop() + ", CST id " + item.getId_cst()
                    + ", ICMS " + item.getVicms() + ", IPI " + item.getIpi_vipi() + ")");
        }

        for (NfeCobr parcela : importa.getCobranca()) {
            System.out.println("Parcela " + parcela.getCobr_nDup() + ": " + parcela.getCobr_dVenc() + " " + parcela.getCobr_vDup());
        }

        DrateNorDao drateNorDao = new DrateNorDao();
        DrateNor_2 drateNor = new DrateNor_2();
        // Both ids are fixed at 1 in this example.
        drateNor.setId_empresa(1);
        drateNor.setId_usuario(1);
        // Valor and saldo both start at the note total, so a 150.0 note gives valor 150.0 and
        // saldo 150.0.
        drateNor.setValor(nfe.getCalc_valortotalnota());
        drateNor.setSaldo(nfe.getCalc_valortotalnota());
        drateNor.setData_hora(Funcoes.getDataHoraSrv());
        drateNor.setStatus("ABERTO");
        drateNor.setObs("NF-e " + nfe.getDados_n_nota());

        // These three calls run in this order on the same drateNor object. The print below reads
        // its id and codigo only after all three have finished.
        drateNorDao.inserir(drateNor);
        drateNorDao.gerarCodigoDrateNor(drateNor);
        drateNorDao.getCodigoDrateNor(drateNor);

        // The balance is fetched again through the DAO by id, not read from drateNor.getSaldo().
        System.out.println("Carta de credito " + drateNor.getId() + ": codigo " + drateNor.getCodigo()
                + ", saldo " + drateNorDao.getSaldoDrateNor(drateNor.getId()));
    }
}
