/*
 * Looks up one cfop row by codigocfop into a Cfop_2 and inserts rows from one, both on the shared
 * GenericDAO connection. Each method closes its own statement and leaves that connection open.
 */
package Cfop;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class CfopDao extends GenericDAO {

    public Cfop_2 getCfopCodigo(String codigocfop) throws Exception {

        // With no match the empty object, id 0, is returned.
        Cfop_2 cfop = new Cfop_2();

        PreparedStatement stmt = getConnection().prepareStatement("select * from cfop where codigocfop = ? ;");
        stmt.setString(1,codigocfop);

        ResultSet rs = stmt.executeQuery();

        // This is a single if, not a loop, so with duplicate codes only the first row returned
        // fills the object.
        if(rs.next()) {
            cfop.setId(rs.getInt("id"));
            cfop.setCodigocfop(rs.getString("codigocfop"));
            cfop.setDescricao(rs.getString("descricao"));
            cfop.setAplicacao(rs.getString("aplicacao"));
            cfop.setAtivo(rs.getString("ativo"));
        }

        rs.close();
        stmt.close();

        return cfop;
    }

    public void inserir(Cfop_2 cfop) throws Exception {

        // The four values are bound in this column order. id is not sent, so the passed object's
        // id is ignored.
        String sql = "insert into cfop (codigocfop,descricao,aplicacao,ativo) values ( ?, ?, ?, ?) ";

        PreparedStatement stmt = getConnection().prepareStatement(sql);

        stmt.setString(1,cfop.getCodigocfop());
        stmt.setString(2,cfop.getDescricao());
        stmt.setString(3,cfop.getAplicacao());
        stmt.setString(4,cfop.getAtivo());

        stmt.execute();
        stmt.close();
    }
}
