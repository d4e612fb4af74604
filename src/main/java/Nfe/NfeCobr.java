/*
 * One billing entry: cobr_nDup and cobr_dVenc as strings and cobr_vDup as a double. The example
 * prints the three in that order for each entry.
 */
package Nfe;

public class NfeCobr {

    private String cobr_nDup;
    private String cobr_dVenc;
    private double cobr_vDup;

    public String getCobr_nDup() {
        return cobr_nDup;
    }

    public void setCobr_nDup(String cobr_nDup) {
        this.cobr_nDup = cobr_nDup;
    }

    public String getCobr_dVenc() {
        return cobr_dVenc;
    }

    public void setCobr_dVenc(String cobr_dVenc) {
        this.cobr_dVenc = cobr_dVenc;
    }

    public double getCobr_vDup() {
        return cobr_vDup;
    }

    public void setCobr_vDup(double cobr_vDup) {
        this.cobr_vDup = cobr_vDup;
    }
}
