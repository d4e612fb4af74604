/*
 * Carries what NfeImportaXML.getNfe fills from an XML file: header text, protocol data, the whole
 * XML text and the totals. Each setter just stores its value and each getter returns it, with no
 * checks and no derived values. Text fields start as null and the double totals as 0.0 until set,
 * so a total the XML lacked cannot be told from a real zero. Nothing here links fields to each
 * other; any consistency between totals comes from the file that was read.
 */
package Nfe;

public class Nfe_2 {

    /**
     * Codes such as ambiente, dados_modelo, dados_serie, dados_tpnf and dados_n_nota are kept as
     * text, so any leading zeros survive. In the import test ambiente is "2" and dados_modelo is
     * "55".
     */
    private String ambiente;
    /**
     * chave_nfe is held as text because the test value has 44 digits, far beyond the range of
     * long.
     */
    private String chave_nfe;
    /**
     * The three date fields use different text shapes, copied as read. dados_dataemissao holds
     * only a date, dados_dhsaient holds date and time joined by T, and data_autorizacao holds date
     * and time joined by a space. Code that parses them needs a pattern for each.
     */
    private String dados_dataemissao;
    private String dados_dhsaient;
    private String dados_modelo;
    private String dados_n_nota;
    private String dados_natuope;
    private String dados_serie;
    private String dados_tpnf;
    private String data_autorizacao;
    private String inf_intcon;
    private String protocolo;
    private String situacao;
    private String trans_modfrente;
    /**
     * xml keeps the full file text, beginning with the XML declaration, so the source can be
     * stored or re-read alongside the parsed fields.
     */
    private String xml;
    /**
     * Money and tax amounts are doubles, so sums can drift by tiny fractions; the tests compare
     * them with a 0.001 tolerance. In the import test calc_valoricms 22.50 is 18% of
     * calc_basecalcicms 125.00, and calc_valoricmssubs 5.40 is 18% of calc_basecalcicmsst 30.00.
     */
    private double calc_basecalcicms;
    private double calc_basecalcicmsst;
    private double calc_desconto;
    private double calc_outrasdespaces;
    private double calc_valorfrete;
    private double calc_valoricms;
    private double calc_valoricmssubs;
    private double calc_valorseguro;
    /**
     * In the test data calc_valortotalcofins 13.50 equals the item values 9.50 + 4.00, and 2.06 of
     * calc_valortotalpis 4.06 comes from item one.
     */
    private double calc_valortotalcofins;
    private double calc_valortotaldois;
    private double calc_valortotalicmsdeson;
    private double calc_valortotalipi;
    /**
     * The fixture's figures fit together: calc_valortotalprod 150 + calc_valorfrete 5 -
     * calc_desconto 2.50 + calc_valoricmssubs 5.40 + calc_valortotalipi 6.25 + calc_valortotaldois
     * 2.00 = 166.15. That is the expected calc_valortotalnota and also the sum of the two parcels,
     * 83.08 + 83.07. Nothing in this class computes or checks that sum.
     */
    private double calc_valortotalnota;
    private double calc_valortotalpis;
    private double calc_valortotalprod;
    private double calc_vfcpst;

    public String getAmbiente() {
        return ambiente;
    }

    public void setAmbiente(String ambiente) {
        this.ambiente = ambiente;
    }

    public String getChave_nfe() {
        return chave_nfe;
    }

    public void setChave_nfe(String chave_nfe) {
        this.chave_nfe = chave_nfe;
    }

    public String getDados_dataemissao() {
        return dados_dataemissao;
    }

    public void setDados_dataemissao(String dados_dataemissao) {
        this.dados_dataemissao = dados_dataemissao;
    }

    public String getDados_dhsaient() {
        return dados_dhsaient;
    }

    public void setDados_dhsaient(String dados_dhsaient) {
        this.dados_dhsaient = dados_dhsaient;
    }

    public String getDados_modelo() {
        return dados_modelo;
    }

    public void setDados_modelo(String dados_modelo) {
        this.dados_modelo = dados_modelo;
    }

    public String getDados_n_nota() {
        return dados_n_nota;
    }

    public void setDados_n_nota(String dados_n_nota) {
        this.dados_n_nota = dados_n_nota;
    }

    public String getDados_natuope() {
        return dados_natuope;
    }

    public void setDados_natuope(String dados_natuope) {
        this.dados_natuope = dados_natuope;
    }

    public String getDados_serie() {
        return dados_serie;
    }

    public void setDados_serie(String dados_serie) {
        this.dados_serie = dados_serie;
    }

    public String getDados_tpnf() {
        return dados_tpnf;
    }

    public void setDados_tpnf(String dados_tpnf) {
        this.dados_tpnf = dados_tpnf;
    }

    public String getData_autorizacao() {
        return data_autorizacao;
    }

    public void setData_autorizacao(String data_autorizacao) {
        this.data_autorizacao = data_autorizacao;
    }

    public String getInf_intcon() {
        return inf_intcon;
    }

    public void setInf_intcon(String inf_intcon) {
        this.inf_intcon = inf_intcon;
    }

    public String getProtocolo() {
        return protocolo;
    }

    public void setProtocolo(String protocolo) {
        this.protocolo = protocolo;
    }

    public String getSituacao() {
        return situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }

    public String getTrans_modfrente() {
        return trans_modfrente;
    }

    public void setTrans_modfrente(String trans_modfrente) {
        this.trans_modfrente = trans_modfrente;
    }

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public double getCalc_basecalcicms() {
        return calc_basecalcicms;
    }

    public void setCalc_basecalcicms(double calc_basecalcicms) {
        this.calc_basecalcicms = calc_basecalcicms;
    }

    public double getCalc_basecalcicmsst() {
        return calc_basecalcicmsst;
    }

    public void setCalc_basecalcicmsst(double calc_basecalcicmsst) {
        this.calc_basecalcicmsst = calc_basecalcicmsst;
    }

    public double getCalc_desconto() {
        return calc_desconto;
    }

    public void setCalc_desconto(double calc_desconto) {
        this.calc_desconto = calc_desconto;
    }

    public double getCalc_outrasdespaces() {
        return calc_outrasdespaces;
    }

    public void setCalc_outrasdespaces(double calc_outrasdespaces) {
        this.calc_outrasdespaces = calc_outrasdespaces;
    }

    public double getCalc_valorfrete() {
        return calc_valorfrete;
    }

    public void setCalc_valorfrete(double calc_valorfrete) {
        this.calc_valorfrete = calc_valorfrete;
    }

    public double getCalc_valoricms() {
        return calc_valoricms;
    }

    public void setCalc_valoricms(double calc_valoricms) {
        this.calc_valoricms = calc_valoricms;
    }

    public double getCalc_valoricmssubs() {
        return calc_valoricmssubs;
    }

    public void setCalc_valoricmssubs(double calc_valoricmssubs) {
        this.calc_valoricmssubs = calc_valoricmssubs;
    }

    public double getCalc_valorseguro() {
        return calc_valorseguro;
    }

    public void setCalc_valorseguro(double calc_valorseguro) {
        this.calc_valorseguro = calc_valorseguro;
    }

    public double getCalc_valortotalcofins() {
        return calc_valortotalcofins;
    }

    public void setCalc_valortotalcofins(double calc_valortotalcofins) {
        this.calc_valortotalcofins = calc_valortotalcofins;
    }

    public double getCalc_valortotaldois() {
        return calc_valortotaldois;
    }

    public void setCalc_valortotaldois(double calc_valortotaldois) {
        this.calc_valortotaldois = calc_valortotaldois;
    }

    public double getCalc_valortotalicmsdeson() {
        return calc_valortotalicmsdeson;
    }

    public void setCalc_valortotalicmsdeson(double calc_valortotalicmsdeson) {
        this.calc_valortotalicmsdeson = calc_valortotalicmsdeson;
    }

    public double getCalc_valortotalipi() {
        return calc_valortotalipi;
    }

    public void setCalc_valortotalipi(double calc_valortotalipi) {
        this.calc_valortotalipi = calc_valortotalipi;
    }

    public double getCalc_valortotalnota() {
        return calc_valortotalnota;
    }

    public void setCalc_valortotalnota(double calc_valortotalnota) {
        this.calc_valortotalnota = calc_valortotalnota;
    }

    public double getCalc_valortotalpis() {
        return calc_valortotalpis;
    }

    public void setCalc_valortotalpis(double calc_valortotalpis) {
        this.calc_valortotalpis = calc_valortotalpis;
    }

    public double getCalc_valortotalprod() {
        return calc_valortotalprod;
    }

    public void setCalc_valortotalprod(double calc_valortotalprod) {
        this.calc_valortotalprod = calc_valortotalprod;
    }

    public double getCalc_vfcpst() {
        return calc_vfcpst;
    }

    public void setCalc_vfcpst(double calc_vfcpst) {
        this.calc_vfcpst = calc_vfcpst;
    }
}
