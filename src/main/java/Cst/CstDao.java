/*
 * Fetches one cst row by codigo_trib into a Cst_2 over the shared GenericDAO connection. It reads
 * id, codigo_trib and descricao from the first match only.
 */
package Cst;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class CstDao extends GenericDAO {

    public Cst_2 getCstCodigoTrib(String codigo_trib) throws Exception {

        // With no match the empty object, id 0, is returned.
        Cst_2 cst = new Cst_2();

        PreparedStatement stmt = getConnection().prepareStatement("select * from cst where codigo_trib = ? ;");
        stmt.setString(1,codigo_trib);

        ResultSet rs = stmt.executeQuery();

        if(rs.next()) {
            cst.setId(rs.getInt("id"));
            cst.setCodigo_trib(rs.getString("codigo_trib"));
            cst.setDescricao(rs.getString("descricao"));
        }

        // The result set and statement are closed before returning, but the shared connection is
        // not.
        rs.close();
        stmt.close();

        return cst;
    }
}
