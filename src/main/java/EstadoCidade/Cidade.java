/*
 * One cidade row as EstadoCidadeDao.getCidadeIBGE fills it: id, nome and codigo_ibge. It holds no
 * link to an Estado.
 */
package EstadoCidade;

public class Cidade {

    private int id;
    private String nome;
    private String codigo_ibge;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCodigo_ibge() {
        return codigo_ibge;
    }

    public void setCodigo_ibge(String codigo_ibge) {
        this.codigo_ibge = codigo_ibge;
    }
}
