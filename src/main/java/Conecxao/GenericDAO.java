package Conecxao;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * Base of every DAO. The connection is opened on first use with the url, usuario and senha of
 * conexao.properties and the same one is handed to every DAO and to Funcoes, so LAST_INSERT_ID()
 * reads the row just inserted.
 */
public class GenericDAO {

    private static Connection connection;

    public static synchronized Connection getConnection() throws Exception {

        if (connection == null || connection.isClosed()) {
            Properties conexao = new Properties();
            try (InputStream in = GenericDAO.class.getResourceAsStream("/conexao.properties")) {
                conexao.load(in);
            }
            connection = DriverManager.getConnection(conexao.getProperty("url"),
                    conexao.getProperty("usuario"), conexao.getProperty("senha"));
        }
        return connection;
    }
}
