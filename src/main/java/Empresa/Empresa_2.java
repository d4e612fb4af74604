/*
 * Holds three strings, cnpj, razao_social and fantasia, and has no id field, unlike Cliente_2 and
 * Cst_2.
 */
package Empresa;

public class Empresa_2 {

    private String cnpj;
    private String razao_social;
    private String fantasia;

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getRazao_social() {
        return razao_social;
    }

    public void setRazao_social(String razao_social) {
        this.razao_social = razao_social;
    }

    public String getFantasia() {
        return fantasia;
    }

    public void setFantasia(String fantasia) {
        this.fantasia = fantasia;
    }
}
