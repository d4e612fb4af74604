/*
 * Checks NfeImportaXML against one fixture file and a real database. prepararBanco empties the
 * lookup tables once and seeds a city, a client and a cfop row. Each test then builds its own
 * importer and compares the header, parties, items or parcels it returns with the fixture's
 * values. The item test also counts ncm, cest and unidade rows to check that existing rows are
 * reused and missing ones are inserted only once. State is shared across test methods through the
 * database, not through importer objects.
 */
package Util;

import static org.junit.Assert.*;

import Cliente.Cliente_2;
import Conecxao.GenericDAO;
import Empresa.Empresa_2;
import Fornecedor.Fornecedor_2;
import Nfe.NfeCobr;
import Nfe.NfeDet;
import Nfe.Nfe_2;

import java.sql.ResultSet;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Imports src/test/resources/nfe-teste.xml against the database of conexao.properties.
 */
public class NfeImportaXMLTest {

    /**
     * This path is resolved from the working directory, so the tests must run from the module
     * root.
     */
    private static final String XML = "src/test/resources/nfe-teste.xml";
    private static int idCliente;
    private static int idCfop;

    /**
     * Runs any statement and returns Funcoes.getUltimoId, so the seeding inserts get their new id;
     * for deletes the result is ignored.
     */
    private static int executar(String sql) throws Exception {
        GenericDAO.getConnection().prepareStatement(sql).execute();
        return Funcoes.getUltimoId();
    }

    /**
     * Returns the first column of the first row and serves for counts and for single-id lookups.
     * With no row, getInt throws, so an id lookup fails if the import never created that row.
     */
    private static int contar(String sql) throws Exception {
        ResultSet rs = GenericDAO.getConnection().prepareStatement(sql).executeQuery();
        rs.next();
        return rs.getInt(1);
    }

    @BeforeClass
    public static void prepararBanco() throws Exception {
        // Clears the lookup tables so the counts in the item test see only rows made by the
        // imports. The seeded city and client rows give the parties something to match.
        for (String tabela : new String[]{"ncm", "cfop", "cest", "unidade", "cliente", "cidade"}) {
            executar("delete from " + tabela);
        }
        executar("insert into cidade (nome, codigo_ibge) values ('São Paulo', '3550308')");
        idCliente = executar("insert into cliente (cpf_cnpj, nome) values ('12345678909', 'Maria')");
        idCfop = executar("insert into cfop (codigocfop, descricao, aplicacao, ativo) values ('5102', 'Venda', '', '1')");
    }

    @Test
    public void cabecalhoDaNota() {
        // A fresh importer per test means no test depends on an earlier parse; the constructor
        // reads the file at once, as arquivoInexistenteLancaErro shows.
        Nfe_2 nfe = new NfeImportaXML(XML, false).getNfe();

        assertEquals("VENDA DE MERCADORIA", nfe.getDados_natuope());
        assertEquals("1", nfe.getDados_serie());
        assertEquals("1234", nfe.getDados_n_nota());
        // Dates keep the three text shapes they have in the file: date only, date and time joined
        // by T, and date and time joined by a space.
        assertEquals("2026-12-10", nfe.getDados_dataemissao());
        assertEquals("2026-12-10T10:15:00", nfe.getDados_dhsaient());
        assertEquals("55", nfe.getDados_modelo());
        assertEquals("1", nfe.getDados_tpnf());
        assertEquals("35261212345678000195550010000012341000012348", nfe.getChave_nfe());
        assertEquals("135260000123456", nfe.getProtocolo());
        assertEquals("Autorizado o uso da NF-e", nfe.getSituacao());
        assertEquals("2026-12-10 09:31:12", nfe.getData_autorizacao());
        assertEquals("2", nfe.getAmbiente());
        assertTrue(nfe.getXml().startsWith("<?xml"));
        assertEquals(125.00, nfe.getCalc_basecalcicms(), 0.001);
        assertEquals(22.50, nfe.getCalc_valoricms(), 0.001);
        assertEquals(30.00, nfe.getCalc_basecalcicmsst(), 0.001);
        assertEquals(5.40, nfe.getCalc_valoricmssubs(), 0.001);
        assertEquals(150.00, nfe.getCalc_valortotalprod(), 0.001);
        assertEquals(5.00, nfe.getCalc_valorfrete(), 0.001);
        assertEquals(2.50, nfe.getCalc_desconto(), 0.001);
        assertEquals(2.00, nfe.getCalc_valortotaldois(), 0.001);
        assertEquals(6.25, nfe.getCalc_valortotalipi(), 0.001);
        assertEquals(4.06, nfe.getCalc_valortotalpis(), 0.001);
        assertEquals(13.50, nfe.getCalc_valortotalcofins(), 0.001);
        // 166.15 also equals the sum of the two parcels checked in parcelasDaCobranca.
        assertEquals(166.15, nfe.getCalc_valortotalnota(), 0.001);
        assertEquals("0", nfe.getTrans_modfrente());
        assertEquals("Pedido 5566 - entrega agendada", nfe.getInf_intcon());
    }

    @Test
    public void arquivoInexistenteLancaErro() throws Exception {
        // A missing file surfaces from the constructor itself as an unchecked RuntimeException
        // whose cause is the FileNotFoundException.
        RuntimeException erro = assertThrows(RuntimeException.class, () -> new NfeImportaXML("nao-existe.xml", false));

        assertTrue(erro.getCause() instanceof java.io.FileNotFoundException);
    }

    @Test
    public void emitenteComoEmpresa() throws Exception {
        Empresa_2 empresa = new NfeImportaXML(XML, false).getEmitente();

        assertEquals("12345678000195", empresa.getCnpj());
        assertEquals("Distribuidora Farma Ltda", empresa.getRazao_social());
        assertEquals("Farma Dist", empresa.getFantasia());
    }

    @Test
    public void emitenteComoFornecedorComCidadeDoBanco() throws Exception {
        // getDestinatarioFornecedor returns the same cnpj as getEmitente, plus address fields. The
        // city name is expected to match the one cidade row seeded in prepararBanco.
        Fornecedor_2 fornecedor = new NfeImportaXML(XML, false).getDestinatarioFornecedor();

        assertEquals("12345678000195", fornecedor.getCnpj_cpf());
        assertEquals("Distribuidora Farma Ltda", fornecedor.getRazao_social());
        assertEquals("Farma Dist", fornecedor.getNome());
        assertEquals("Rua das Flores", fornecedor.getEndereco());
        assertEquals("100", fornecedor.getNumero());
        assertEquals("Centro", fornecedor.getBairro());
        assertEquals("São Paulo", fornecedor.getCidade_nome());
        assertEquals("SP", fornecedor.getEstado_uf());
        assertEquals("01001000", fornecedor.getCep());
        assertEquals("1133334444", fornecedor.getFone());
        assertEquals("111222333444", fornecedor.getIe());
    }

    @Test
    public void destinatarioComoClienteComIdPeloCpf() throws Exception {
        Cliente_2 cliente = new NfeImportaXML(XML, false).getDestinatarioCliente();

        assertEquals("12345678909", cliente.getCpf_cnpj());
        // The id comes from the cliente row seeded with the same cpf, but the expected nome
        // differs from the seeded one, so only the id is taken from the database.
        assertEquals(idCliente, cliente.getId());
        assertEquals("Maria da Silva", cliente.getNome());
        assertEquals("Avenida Brasil", cliente.getEndereco());
        assertEquals("13010000", cliente.getCep());
        assertEquals("1932325555", cliente.getTelefone());
    }

    @Test
    public void itensComCadastrosImpostosLotesEMedicamento() throws Exception {
        // This import passes true; the re-import at the end passes false and must not add rows.
        ArrayList<NfeDet> itens = new NfeImportaXML(XML, true).getProdutos();

        assertEquals(2, itens.size());
        NfeDet um = itens.get(0);
        NfeDet dois = itens.get(1);

        assertEquals("1", um.getItem());
        assertEquals("ANALGESICO-01", um.getCprod());
        assertEquals("ANALGESICO-01", um.getProduto().getReferencia());
        assertEquals("DIPIRONA 500MG CX 10", um.getProduto().getNome());
        assertEquals("7891234567895", um.getProduto().getCodigo_barras());
        // A missing barcode reads as an empty string, not null.
        assertEquals("", dois.getProduto().getCodigo_barras());
        assertEquals(10, um.getQuantidade(), 0.001);
        assertEquals(12.5, um.getPreco(), 0.001);
        assertEquals(125, um.getTotal(), 0.001);
        assertEquals(2.5, um.getValor_desconto(), 0.001);
        assertEquals(5, um.getFrete(), 0.001);

        // the missing NCM is inserted once and reused by item 2; the CFOP that exists is reused
        assertTrue(um.getId_ncm() > 0);
        assertEquals(um.getId_ncm(), dois.getId_ncm());
        assertEquals(1, contar("select count(*) from ncm where codigo = '30049099'"));
        assertEquals(idCfop, um.getId_cfop());
        assertEquals(idCfop, dois.getId_cfop());
        assertEquals(1, contar("select count(*) from cfop"));
        // Here contar works as an id lookup: item one must link to the cest row created for that
        // cest and ncm pair.
        assertEquals(contar("select id from cest where cest = '1300100' and ncm = '30049099'"), um.getId_cest());
        assertEquals(contar("select id from unidade where descricao = 'CX'"), um.getId_unidade());
        assertEquals(contar("select id from unidade where descricao = 'UN'"), dois.getId_unidade());
        assertEquals("CX", um.getProduto().getUnidade().getNome());

        assertEquals(contar("select id from cst where codigo_trib = '00'"), um.getId_cst());
        assertEquals(contar("select id from cst where codigo_trib = '202'"), dois.getId_cst());
        assertEquals("0", um.getOrig());
        assertEquals("1", dois.getProduto().getOrigem_produto());

        assertEquals(2, um.getListaRastro().size());
        assertEquals("L2026B", um.getListaRastro().get(1).getNlote());
        assertEquals(4, um.getListaRastro().get(1).getQlote(), 0.001);
        assertEquals("2028-02-20", um.getListaRastro().get(1).getDval());
        assertEquals("2026-02-20", um.getListaRastro().get(1).getDfab());
        assertTrue(dois.getListaRastro().isEmpty());
        assertEquals("1234567890123", um.getMed_cprodanvisa());
        assertEquals(19.90, um.getProduto().getPreco_pmc(), 0.001);

        // Item one's ICMS is 125 × 18% = 22.5. Item two has only an ST base, 30 giving 5.4, and
        // its plain base reads 0.
        assertEquals(125, um.getVbc(), 0.001);
        assertEquals(18, um.getPicms(), 0.001);
        assertEquals(22.5, um.getVicms(), 0.001);
        assertEquals(30, dois.getVbcst(), 0.001);
        assertEquals(5.4, dois.getVicmsst(), 0.001);
        assertEquals(0, dois.getVbc(), 0.001);
        assertEquals("50", um.getIpi());
        assertEquals("999", um.getIpi_cenq());
        assertEquals(6.25, um.getIpi_vipi(), 0.001);
        assertEquals("53", dois.getIpi());
        assertEquals(2, dois.getIi_vii(), 0.001);
        // A tax group absent from the item leaves its numeric fields at 0, as ii_vii on item one
        // shows.
        assertEquals(0, um.getIi_vii(), 0.001);
        assertEquals("01", um.getPis());
        assertEquals(2.06, um.getPis_vpis(), 0.001);
        assertEquals(20, dois.getPis_qbcprod(), 0.001);
        assertEquals("99", dois.getCofins());
        assertEquals(9.5, um.getCofins_vcofins(), 0.001);
        assertEquals(4, dois.getCofins_vcofins(), 0.001);

        // A second import of the same file must reuse the ncm and cest rows and the two unidade
        // rows rather than insert copies.
        new NfeImportaXML(XML, false).getProdutos();
        assertEquals(1, contar("select count(*) from ncm"));
        assertEquals(1, contar("select count(*) from cest"));
        assertEquals(2, contar("select count(*) from unidade"));
    }

    @Test
    public void parcelasDaCobranca() {
        ArrayList<NfeCobr> parcelas = new NfeImportaXML(XML, false).getCobranca();

        assertEquals(2, parcelas.size());
        assertEquals("001", parcelas.get(0).getCobr_nDup());
        assertEquals("2027-01-10", parcelas.get(0).getCobr_dVenc());
        // The two parcels, 83.08 + 83.07 = 166.15, add up to the calc_valortotalnota asserted in
        // cabecalhoDaNota, and they come back in file order.
        assertEquals(83.08, parcelas.get(0).getCobr_vDup(), 0.001);
        assertEquals("002", parcelas.get(1).getCobr_nDup());
        assertEquals(83.07, parcelas.get(1).getCobr_vDup(), 0.001);
    }
}
