/*
 * One estado row as EstadoCidadeDao.getEstadoUf fills it: id, uf and nome, with id 0 after a
 * lookup that found no match.
 */
package EstadoCidade;

public class Estado {

    private int id;
    private String uf;
    private String nome;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }
}
