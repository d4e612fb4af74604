/*
 * Reads one ncm row by codigo into an Ncm_2 and inserts rows from one. Both methods use the shared
 * GenericDAO connection and close only their own statements.
 */
package Ncm;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class NcmDao extends GenericDAO {

    public Ncm_2 getNcmCodigo(String codigo) throws Exception {

        // With no match the empty object, id 0, is returned.
        Ncm_2 ncm = new Ncm_2();

        PreparedStatement stmt = getConnection().prepareStatement("select * from ncm where codigo = ? ;");
        stmt.setString(1,codigo);

        ResultSet rs = stmt.executeQuery();

        // Only the first match is copied.
        if(rs.next()) {
            ncm.setId(rs.getInt("id"));
            ncm.setCodigo(rs.getString("codigo"));
            ncm.setDescricao(rs.getString("descricao"));
            // getDouble returns 0.0 for an SQL NULL, so a missing rate and a zero rate look the
            // same in Ncm_2.
            ncm.setAliquota_nacional(rs.getDouble("aliquota_nacional"));
            ncm.setAliquota_internacional(rs.getDouble("aliquota_internacional"));
            ncm.setAtivo(rs.getString("ativo"));
        }

        rs.close();
        stmt.close();

        return ncm;
    }

    public void inserir(Ncm_2 ncm) throws Exception {

        // id is absent from the column list, so the Ncm_2 passed in keeps its id unchanged, which
        // is 0 for a new object.
        String sql = "insert into ncm (codigo,descricao,aliquota_nacional,aliquota_internacional,ativo) values ( ?, ?, ?, ?, ?) ";

        PreparedStatement stmt = getConnection().prepareStatement(sql);

        stmt.setString(1,ncm.getCodigo());
        stmt.setString(2,ncm.getDescricao());
        stmt.setDouble(3,ncm.getAliquota_nacional());
        stmt.setDouble(4,ncm.getAliquota_internacional());
        stmt.setString(5,ncm.getAtivo());

        stmt.execute();
        stmt.close();
    }
}
