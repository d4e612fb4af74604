package Mensagens;

import java.awt.BorderLayout;
import java.awt.Frame;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;

/**
 * The program's error dialog: the message, the error if one is given, and the class and method
 * it came from, with an OK button that closes it.
 */
public class MsgTelaErro extends JDialog {

    public MsgTelaErro(Frame parent, boolean modal, String mensagem, Exception erro, Class<?> classe, String metodo) {

        super(parent, "Erro", modal);

        JTextArea texto = new JTextArea(mensagem + (erro == null ? "" : "\n" + erro)
                + "\n\nOrigem: " + classe.getName() + "." + metodo);
        texto.setEditable(false);

        JButton botaoOk = new JButton("OK");
        botaoOk.addActionListener(e -> dispose());

        add(texto, BorderLayout.CENTER);
        add(botaoOk, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
    }
}
