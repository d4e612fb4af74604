/*
 * Two independent lookups share the GenericDAO connection: a cidade by codigo_ibge and an estado
 * by uf. Neither method calls the other, so a caller that needs both makes two calls. Each method
 * closes its own statement and result set.
 */
package EstadoCidade;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class EstadoCidadeDao extends GenericDAO {

    public Cidade getCidadeIBGE(String codigo_ibge) throws Exception {

        // With no match the empty object, id 0, is returned.
        Cidade cidade = new Cidade();

        PreparedStatement stmt = getConnection().prepareStatement("select * from cidade where codigo_ibge = ? ;");
        stmt.setString(1,codigo_ibge);

        ResultSet rs = stmt.executeQuery();

        // Only the first row is copied. No estado column is read, so the Cidade carries no state.
        if(rs.next()) {
            cidade.setId(rs.getInt("id"));
            cidade.setNome(rs.getString("nome"));
            cidade.setCodigo_ibge(rs.getString("codigo_ibge"));
        }

        rs.close();
        stmt.close();

        return cidade;
    }

    public Estado getEstadoUf(String uf) throws Exception {

        // With no match the empty object, id 0, is returned.
        Estado estado = new Estado();

        PreparedStatement stmt = getConnection().prepareStatement("select * from estado where uf = ? ;");
        stmt.setString(1,uf);

        ResultSet rs = stmt.executeQuery();

        // The uf is bound exactly as given, so any difference in case or spacing is left to the
        // database comparison.
        if(rs.next()) {
            estado.setId(rs.getInt("id"));
            estado.setUf(rs.getString("uf"));
            estado.setNome(rs.getString("nome"));
        }

        rs.close();
        stmt.close();

        return estado;
    }
}
