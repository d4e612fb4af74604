/*
 * Holds eleven String fields and no id. City and state are kept as cidade_nome and estado_uf text,
 * not as the Cidade and Estado objects that EstadoCidadeDao returns. The example prints them
 * joined as nome/uf.
 */
package Fornecedor;

public class Fornecedor_2 {

    /**
     * This field is named cnpj_cpf here but cpf_cnpj in Cliente_2, so code copying between the two
     * must map the names by hand.
     */
    private String cnpj_cpf;
    private String razao_social;
    private String nome;
    private String endereco;
    /**
     * numero, cep and ie are strings, so any leading zeros are kept exactly as given.
     */
    private String numero;
    private String bairro;
    private String cidade_nome;
    private String estado_uf;
    private String cep;
    /**
     * The phone is fone here and telefone in Cliente_2.
     */
    private String fone;
    private String ie;

    public String getCnpj_cpf() {
        return cnpj_cpf;
    }

    public void setCnpj_cpf(String cnpj_cpf) {
        this.cnpj_cpf = cnpj_cpf;
    }

    public String getRazao_social() {
        return razao_social;
    }

    public void setRazao_social(String razao_social) {
        this.razao_social = razao_social;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCidade_nome() {
        return cidade_nome;
    }

    public void setCidade_nome(String cidade_nome) {
        this.cidade_nome = cidade_nome;
    }

    public String getEstado_uf() {
        return estado_uf;
    }

    public void setEstado_uf(String estado_uf) {
        this.estado_uf = estado_uf;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getFone() {
        return fone;
    }

    public void setFone(String fone) {
        this.fone = fone;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }
}
