/*
 * Exercises DrateNorDao against a real database. Records are created with inserir, changed through
 * debit, credit, detail and cancel calls, and read back through the lookup, search and list
 * methods. The last tests seed pagamento and receber rows and check how inseriNovoContasReceber
 * rewrites the receivables of one documento and fills totals on the DrateNor_2 passed in. Each
 * test starts from empty tables and works only with the ids of rows it inserts.
 */
package DrateNor;

import static org.junit.Assert.*;

import Conecxao.GenericDAO;
import Mensagens.MsgTelaErro;

import java.awt.Window;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs DrateNorDao against the database of conexao.properties; the dialog test needs a display
 * (Xvfb in CI).
 */
public class DrateNorDaoTest {

    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets its own DAO;
     * state shared between tests lives only in the database.
     */
    private final DrateNorDao dao = new DrateNorDao();

    @Before
    public void limpar() throws Exception {
        // Clears the four tables before every test so that counts, list sizes and search results
        // see only that test's rows. Detail rows are deleted before dratenor, and receber before
        // pagamento.
        for (String tabela : new String[]{"dratenordet", "dratenor", "receber", "pagamento"}) {
            GenericDAO.getConnection().prepareStatement("delete from " + tabela).executeUpdate();
        }
    }

    /**
     * Creates and stores a record whose valor and saldo start equal. The fixed id_venda 900 and
     * obs are asserted by the lookup test, and inserir is expected to set the id on the passed
     * object.
     */
    private DrateNor_2 novaCarta(int idEmpresa, String dataHora, double saldo) throws Exception {
        DrateNor_2 carta = new DrateNor_2();
        carta.setId_empresa(idEmpresa);
        carta.setId_usuario(7);
        carta.setId_venda(900);
        carta.setValor(saldo);
        carta.setSaldo(saldo);
        carta.setData_hora(dataHora);
        carta.setStatus("ABERTO");
        carta.setObs("devolucao");
        dao.inserir(carta);
        return carta;
    }

    /**
     * Builds an unsaved detail row with controle 55 and descriptions that the list test reads
     * back. Callers save it with inserirDet or with the debit and credit calls.
     */
    private DrateNorDet movimento(int idCarta, double valor, String operacao) {
        DrateNorDet det = new DrateNorDet();
        det.setId_drateNor(idCarta);
        det.setId_controle(55);
        det.setValor(valor);
        det.setData_hora("2026-05-10 11:00:00");
        det.setOperacao(operacao);
        det.setTipo("V");
        det.setDescricao_tipo("VENDA");
        det.setDescricao("uso na venda 55");
        return det;
    }

    /**
     * Every seeded receivable starts with tipo FV, so a later CC in receberLinha shows the DAO
     * converted it. The id comes from Funcoes.getUltimoId, read right after the insert on the
     * shared connection.
     */
    private int receber(int pagamento, String documento, double valor, String status) throws Exception {
        PreparedStatement stmt = GenericDAO.getConnection().prepareStatement(
                "insert into receber (id_pagamento,tipo,documento,valor_original,status) values (?, 'FV', ?, ?, ?)");
        stmt.setInt(1, pagamento);
        stmt.setString(2, documento);
        stmt.setDouble(3, valor);
        stmt.setString(4, status);
        stmt.execute();
        return Util.Funcoes.getUltimoId();
    }

    /**
     * pode_vercredito is S or N; in these tests only CA parcels under an S row become CC.
     */
    private int pagamento(String podeVerCredito) throws Exception {
        PreparedStatement stmt = GenericDAO.getConnection().prepareStatement("insert into pagamento (pode_vercredito) values (?)");
        stmt.setString(1, podeVerCredito);
        stmt.execute();
        return Util.Funcoes.getUltimoId();
    }

    /**
     * Returns tipo and valor_original joined by a space, such as "CC 50.0", since a double prints
     * with one decimal. The result of rs.next is not checked, so an unknown id makes getString
     * throw.
     */
    private String receberLinha(int id) throws Exception {
        PreparedStatement stmt = GenericDAO.getConnection().prepareStatement("select tipo, valor_original from receber where id = ?");
        stmt.setInt(1, id);
        ResultSet rs = stmt.executeQuery();
        rs.next();
        return rs.getString(1) + " " + rs.getDouble(2);
    }

    @Test
    public void inserirDefineIdEGeraCodigo() throws Exception {
        DrateNor_2 carta = novaCarta(3, "2026-05-10 10:00:00", 100);
        assertTrue(carta.getId() > 0);

        dao.gerarCodigoDrateNor(carta);

        // The expected code is empresa id 3, then 0, then the four digits shown, then the id. The
        // next test shows the second digit follows the number of detail rows.
        assertEquals("302026" + carta.getId(), dao.getDrateNor(carta.getId()).getCodigo());
        assertEquals(100, dao.getDrateNor(carta.getId()).getSaldo(), 0.001);
    }

    @Test
    public void inserirDetEntraNaContagemDoCodigo() throws Exception {
        DrateNor_2 carta = novaCarta(3, "2026-05-10 10:00:00", 100);
        // One D and one C row are added and both count, so the code starts 32 instead of 30.
        // getCodigoDrateNor then copies the stored code into carta.
        dao.inserirDet(movimento(carta.getId(), 10, "D"));
        dao.inserirDet(movimento(carta.getId(), 5, "C"));

        dao.gerarCodigoDrateNor(carta);
        dao.getCodigoDrateNor(carta);

        assertEquals("322026" + carta.getId(), carta.getCodigo());
    }

    @Test
    public void debitoECreditoMudamSaldoNoBanco() throws Exception {
        DrateNor_2 carta = novaCarta(1, "2026-05-10 10:00:00", 100);

        // The debit takes saldo from 100 to 69.75 (100 - 30.25), and the credit then takes it to
        // 74.75 (69.75 + 5). Both values are read back from the database.
        dao.inseriDebitoDrateNor(movimento(carta.getId(), 30.25, "D"));
        assertEquals(69.75, dao.getDrateNor(carta.getId()).getSaldo(), 0.001);

        dao.inseriCreditoDrateNor(movimento(carta.getId(), 5, "C"));
        assertEquals(74.75, dao.getDrateNor(carta.getId()).getSaldo(), 0.001);
    }

    @Test
    public void consultaPorIdPorCodigoECodigoPorId() throws Exception {
        DrateNor_2 carta = novaCarta(2, "2026-05-10 10:00:00", 40);
        dao.gerarCodigoDrateNor(carta);

        DrateNor_2 porId = dao.getDrateNor(carta.getId());
        assertEquals(900, porId.getId_venda());
        assertEquals("devolucao", porId.getObs());

        DrateNor_2 porCodigo = dao.getDrateNor(porId.getCodigo());
        assertEquals(carta.getId(), porCodigo.getId());
        // An unknown code or id yields an object with id 0, not null.
        assertEquals(0, dao.getDrateNor("nao-existe").getId());
        assertEquals(0, dao.getDrateNor(carta.getId() + 1000).getId());

        DrateNor_2 semLinha = new DrateNor_2();
        semLinha.setId(carta.getId() + 1000);
        semLinha.setCodigo("antigo");
        // When no row exists for the id, getCodigoDrateNor overwrites the existing code with null.
        dao.getCodigoDrateNor(semLinha);
        assertNull(semLinha.getCodigo());
    }

    @Test
    public void listaOsMovimentosGravados() throws Exception {
        DrateNor_2 carta = novaCarta(1, "2026-05-10 10:00:00", 100);
        dao.inserirDet(movimento(carta.getId(), 12.5, "D"));
        dao.inserirDet(movimento(carta.getId(), 3, "C"));
        // The extra record has no detail rows; the list holds just carta's two rows, in insert
        // order, D then C.
        novaCarta(1, "2026-05-10 10:00:00", 1);

        ArrayList<DrateNorDet> lista = dao.getListaDrateNorDet(carta.getId());

        assertEquals(2, lista.size());
        DrateNorDet primeiro = lista.get(0);
        assertEquals(carta.getId(), primeiro.getId_drateNor());
        assertEquals(55, primeiro.getId_controle());
        assertEquals(12.5, primeiro.getValor(), 0.001);
        assertEquals("D", primeiro.getOperacao());
        assertEquals("VENDA", primeiro.getDescricao_tipo());
        assertEquals("uso na venda 55", primeiro.getDescricao());
        assertEquals("C", lista.get(1).getOperacao());
    }

    @Test
    public void saldoDaCartaEZeroParaIdDesconhecido() throws Exception {
        DrateNor_2 carta = novaCarta(1, "2026-05-10 10:00:00", 88.4);

        assertEquals(88.4, dao.getSaldoDrateNor(carta.getId()), 0.001);
        // An unknown id yields a saldo of 0 rather than an error.
        assertEquals(0, dao.getSaldoDrateNor(carta.getId() + 1000), 0.001);
    }

    @Test
    public void cancelarMarcaStatusUsuarioEHora() throws Exception {
        DrateNor_2 carta = novaCarta(1, "2026-05-10 10:00:00", 50);

        dao.cancelarDrateNor(9, carta.getId(), "erro");

        DrateNor_2 cancelada = dao.getDrateNor(carta.getId());
        assertEquals("CANCELADO", cancelada.getStatus());
        assertEquals(9, cancelada.getId_usuariocancelou());
        assertNotNull(cancelada.getDh_cancelou());
        // Cancelling leaves the saldo untouched at its starting 50.
        assertEquals(50, cancelada.getSaldo(), 0.001);
    }

    @Test
    public void pesquisaPorPeriodoEStatus() throws Exception {
        // The records at 08:00 on the first day and 23:59 on the last day fall inside the period,
        // while midnight of the next day falls outside, so the bounds cover whole days
        // inclusively. Results come newest first, and an empty status applies no status filter.
        DrateNor_2 inicio = novaCarta(1, "2026-03-01 08:00:00", 10);
        DrateNor_2 fim = novaCarta(1, "2026-03-31 23:59:00", 20);
        novaCarta(1, "2026-04-01 00:00:00", 30);
        dao.cancelarDrateNor(9, fim.getId(), "erro");

        ArrayList<DrateNor_2> todas = dao.pesquisaDrateNor("2026-03-01", "2026-03-31", "");
        assertEquals(2, todas.size());
        assertEquals(fim.getId(), todas.get(0).getId());
        assertEquals(inicio.getId(), todas.get(1).getId());

        ArrayList<DrateNor_2> canceladas = dao.pesquisaDrateNor("2026-03-01", "2026-03-31", "CANCELADO");
        assertEquals(1, canceladas.size());
        assertEquals(fim.getId(), canceladas.get(0).getId());
    }

    @Test
    public void devolucaoIgualAsParcelasViraCredito() throws Exception {
        int novo = pagamento("S");
        // Parcels of documento 500 sum to 50 + 50.2 = 100.6, which matches the returned amount, so
        // both turn CC at full value. The parcel of documento 501 stays FV.
        int p1 = receber(novo, "500", 50, "CA");
        int p2 = receber(novo, "500", 50.2, "CA");
        int outraVenda = receber(novo, "501", 50, "CA");

        dao.inseriNovoContasReceber(500, 100.6, new DrateNor_2());

        assertEquals("CC 50.0", receberLinha(p1));
        assertEquals("CC 50.2", receberLinha(p2));
        assertEquals("FV 50.0", receberLinha(outraVenda));
    }

    @Test
    public void devolucaoMenorReduzAsParcelas() throws Exception {
        int novo = pagamento("S");
        int p1 = receber(novo, "600", 60, "CA");
        int p2 = receber(novo, "600", 60, "CA");
        DrateNor_2 carta = new DrateNor_2();

        // A return of 40 against parcels of 60 + 60 = 120 leaves 80, spread as 40 per parcel. Both
        // parcels stay FV and carta.valor stays 0.
        dao.inseriNovoContasReceber(600, 40, carta);

        assertEquals("FV 40.0", receberLinha(p1));
        assertEquals("FV 40.0", receberLinha(p2));
        assertEquals(0, carta.getValor(), 0.001);
    }

    @Test
    public void devolucaoMaiorComParcelasCRGeraValorDaCarta() throws Exception {
        int novo = pagamento("S");
        int antigo = pagamento("N");
        int ca = receber(novo, "700", 50, "CA");
        int caAntigo = receber(antigo, "700", 20, "CA");
        int cr = receber(novo, "700", 10, "CR");
        DrateNor_2 carta = new DrateNor_2();

        // Only the CA parcel under the S pagamento (50) is converted and counted as total_ca; the
        // CA under N and the CR parcel stay FV. The excess 80 - 50 = 30 becomes valor and saldo.
        // total_cr is also expected to be 30 although the CR row holds 10, and total_dev holds the
        // full 80.
        dao.inseriNovoContasReceber(700, 80, carta);

        assertEquals("CC 50.0", receberLinha(ca));
        assertEquals("FV 20.0", receberLinha(caAntigo));
        assertEquals("FV 10.0", receberLinha(cr));
        assertEquals(30, carta.getValor(), 0.001);
        assertEquals(30, carta.getSaldo(), 0.001);
        assertEquals(50, carta.getTotal_ca(), 0.001);
        assertEquals(30, carta.getTotal_cr(), 0.001);
        assertEquals(80, carta.getTotal_dev(), 0.001);
    }

    @Test
    public void opcaoInesperadaAbreOAvisoQueFechaNoBotao() throws Exception {
        AtomicInteger avisos = new AtomicInteger();
        // Polls every 50 ms for a showing MsgTelaErro, counts it, and clicks the component at
        // content-pane index 1 on the event thread through invokeAndWait. That closes the blocking
        // dialog so the DAO call can return; this needs a display.
        Thread fechador = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                for (Window janela : Window.getWindows()) {
                    if (janela instanceof MsgTelaErro && janela.isShowing()) {
                        avisos.incrementAndGet();
                        JButton ok = (JButton) ((MsgTelaErro) janela).getContentPane().getComponent(1);
                        try {
                            SwingUtilities.invokeAndWait(ok::doClick);
                        } catch (Exception e) {
                            return;
                        }
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        fechador.start();
        try {
            // a receivable that is neither CA nor CR
            receber(pagamento("S"), "800", 10, "PG");
            // One dialog is expected and no exception.
            dao.inseriNovoContasReceber(800, 0, new DrateNor_2());
            assertEquals(1, avisos.get());

            // more returned than the CA parcels and no CR parcel
            int ca = receber(pagamento("S"), "801", 50, "CA");
            DrateNor_2 carta = new DrateNor_2();
            // A return of 80 exceeds the single CA parcel of 50 and there is no CR parcel.
            // Expected: a second dialog, the parcel stays FV 50, and carta.valor stays 0.
            dao.inseriNovoContasReceber(801, 80, carta);
            assertEquals(2, avisos.get());
            assertEquals("FV 50.0", receberLinha(ca));
            assertEquals(0, carta.getValor(), 0.001);
        } finally {
            // The interrupt ends the poll loop, either through the isInterrupted check or through
            // the InterruptedException thrown by sleep.
            fechador.interrupt();
        }
    }
}
