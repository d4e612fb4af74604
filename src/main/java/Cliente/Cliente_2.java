/*
 * Mirrors the cliente table as ClienteDao reads it: an int id and eight strings. numero, cep,
 * telefone and ie are kept as text, so leading zeros or punctuation survive as stored.
 * Fornecedor_2 covers similar data but has no id and calls its phone field fone rather than
 * telefone.
 */
package Cliente;

public class Cliente_2 {

    /**
     * Stays 0 when ClienteDao found no row, because the lookup sets it only on a match.
     */
    private int id;
    private String cpf_cnpj;
    private String nome;
    private String endereco;
    private String numero;
    private String bairro;
    private String cep;
    private String telefone;
    private String ie;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCpf_cnpj() {
        return cpf_cnpj;
    }

    public void setCpf_cnpj(String cpf_cnpj) {
        this.cpf_cnpj = cpf_cnpj;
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

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String ie) {
        this.ie = ie;
    }
}
