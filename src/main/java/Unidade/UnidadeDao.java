/*
 * Reads and writes rows of the unidade table through GenericDAO's connection. getUnidadeDescricao
 * fills a Unidade_2 from the row whose descricao equals the argument, and inserir writes a new row
 * from a Unidade_2. inserir does no duplicate check, so keeping one row per descricao relies on
 * looking the row up before inserting.
 */
package Unidade;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class UnidadeDao extends GenericDAO {

    public Unidade_2 getUnidadeDescricao(String descricao) throws Exception {

        // With no match the empty object, id 0, is returned.
        Unidade_2 unidade = new Unidade_2();

        PreparedStatement stmt = getConnection().prepareStatement("select * from unidade where descricao = ? ;");
        stmt.setString(1,descricao);

        ResultSet rs = stmt.executeQuery();

        // Only the first matching row is read; if several rows share a descricao, the rest are
        // ignored.
        if(rs.next()) {
            unidade.setId(rs.getInt("id"));
            unidade.setDescricao(rs.getString("descricao"));
            unidade.setNome(rs.getString("nome"));
            unidade.setFator_conversao(rs.getDouble("fator_conversao"));
            unidade.setAtivo(rs.getString("ativo"));
            unidade.setDatahora_alteracao(rs.getString("datahora_alteracao"));
        }

        rs.close();
        stmt.close();

        return unidade;
    }

    public void inserir(Unidade_2 unidade) throws Exception {

        // id is not in the column list and is not written back into the object. After inserir the
        // caller must look the row up again, for example by descricao, to learn its id.
        String sql = "insert into unidade (descricao,nome,fator_conversao,ativo,datahora_alteracao) values ( ?, ?, ?, ?, ?) ";

        PreparedStatement stmt = getConnection().prepareStatement(sql);

        stmt.setString(1,unidade.getDescricao());
        stmt.setString(2,unidade.getNome());
        stmt.setDouble(3,unidade.getFator_conversao());
        stmt.setString(4,unidade.getAtivo());
        stmt.setString(5,unidade.getDatahora_alteracao());

        stmt.execute();
        stmt.close();
    }
}
