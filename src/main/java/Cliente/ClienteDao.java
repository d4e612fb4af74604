/*
 * Finds a cliente row by cpf_cnpj and copies its nine columns into a Cliente_2. It uses the shared
 * GenericDAO connection and closes only its own statement and result set.
 */
package Cliente;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class ClienteDao extends GenericDAO {

    public Cliente_2 getClienteCPFCNPJ(String cpf_cnpj) throws Exception {

        // With no match the empty object, id 0, is returned.
        Cliente_2 cliente = new Cliente_2();

        PreparedStatement stmt = getConnection().prepareStatement("select * from cliente where cpf_cnpj = ? ;");
        stmt.setString(1,cpf_cnpj);

        ResultSet rs = stmt.executeQuery();

        // Only the first matching row is copied. Without a match, every String field stays null as
        // well.
        if(rs.next()) {
            cliente.setId(rs.getInt("id"));
            cliente.setCpf_cnpj(rs.getString("cpf_cnpj"));
            cliente.setNome(rs.getString("nome"));
            cliente.setEndereco(rs.getString("endereco"));
            cliente.setNumero(rs.getString("numero"));
            cliente.setBairro(rs.getString("bairro"));
            cliente.setCep(rs.getString("cep"));
            cliente.setTelefone(rs.getString("telefone"));
            cliente.setIe(rs.getString("ie"));
        }

        rs.close();
        stmt.close();

        return cliente;
    }
}
