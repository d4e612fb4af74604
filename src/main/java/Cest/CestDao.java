/*
 * Reads one cest row by its code into a Cest_2 and writes new rows from one. Each call borrows the
 * single static connection from GenericDAO.getConnection(), which opens it when it is absent or
 * closed. Statements are closed here, but the connection stays open for the next call.
 */
package Cest;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class CestDao extends GenericDAO {

    public Cest_2 getCestCodigo(String cest) throws Exception {

        // With no match the empty object, id 0, is returned.
        Cest_2 cestObj = new Cest_2();

        PreparedStatement stmt = getConnection().prepareStatement("select * from cest where cest = ? ;");
        stmt.setString(1,cest);

        ResultSet rs = stmt.executeQuery();

        // Only the first matching row is read, so any further rows with the same code are ignored.
        if(rs.next()) {
            cestObj.setId(rs.getInt("id"));
            cestObj.setCest(rs.getString("cest"));
            cestObj.setDescricao(rs.getString("descricao"));
            cestObj.setNcm(rs.getString("ncm"));
        }

        rs.close();
        stmt.close();

        return cestObj;
    }

    public void inserir(Cest_2 cest) throws Exception {

        // The id column is left out, so the id set on the passed Cest_2 is neither written nor
        // updated.
        String sql = "insert into cest (cest,descricao,ncm) values ( ?, ?, ?) ";

        PreparedStatement stmt = getConnection().prepareStatement(sql);

        stmt.setString(1,cest.getCest());
        stmt.setString(2,cest.getDescricao());
        stmt.setString(3,cest.getNcm());

        stmt.execute();
        stmt.close();
    }
}
