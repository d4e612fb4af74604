/*
 * Holds one entry of an imported item's getListaRastro list as four plain properties with no
 * checks. In the import test one entry has text nlote, qlote 4, and date-shaped text in dval and
 * dfab; an item may have no entries.
 */
package Nfe;

public class NfeRastro {

    private String nlote;
    private double qlote;
    private String dval;
    private String dfab;

    public String getNlote() {
        return nlote;
    }

    public void setNlote(String nlote) {
        this.nlote = nlote;
    }

    public double getQlote() {
        return qlote;
    }

    public void setQlote(double qlote) {
        this.qlote = qlote;
    }

    public String getDval() {
        return dval;
    }

    public void setDval(String dval) {
        this.dval = dval;
    }

    public String getDfab() {
        return dfab;
    }

    public void setDfab(String dfab) {
        this.dfab = dfab;
    }
}
