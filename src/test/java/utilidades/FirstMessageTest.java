/*
 * Runs the first-run wizard on its own thread, because the FirstMessage constructor returns only
 * once every question is answered, and answers its Swing windows from the test. The test finds the
 * wizard's windows by polling, finds controls by a depth-first search of the component tree, and
 * reads Swing state only on the event thread. Each answer is checked against the message its
 * dialog showed, and the filled-in UserData is checked after the wizard thread ends.
 */
package utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Answers the wizard's real windows on a display; run the tests under xvfb-run where there is none.
 */
public class FirstMessageTest {
	
	/**
	 * The last component returned by espera, kept so that a dialog still closing is not answered a
	 * second time.
	 */
	private Component respondida;
	
	/**
	 * Depth-first and in component order, so the first match wins, for example the first button of
	 * an option pane; null when nothing matches.
	 */
	private static <T> T procura(Container pai, Class<T> tipo)
	{
		for (Component filho : pai.getComponents())
		{
			if (tipo.isInstance(filho)) return tipo.cast(filho);
			if (filho instanceof Container)
			{
				T encontrado = procura((Container) filho, tipo);
				if (encontrado != null) return encontrado;
			}
		}
		return null;
	}
	
	/**
	 * Waits for a new window of the given kind holding the given component.
	 */
	private <T> T espera(Class<? extends Window> janela, Class<T> tipo) throws Exception
	{
		final Object[] encontrado = new Object[1];
		// Polls every 100 ms, at most 200 times, which gives the wizard about 20 seconds per
		// window.
		for (int i = 0; i < 200 && encontrado[0] == null; i++)
		{
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for (Window aberta : Window.getWindows())
				{
					Object componente = procura(aberta, tipo);
					// The kind of window is checked together with the component, so a combo box in
					// a dialog does not count as the wizard's frame.
					if (janela.isInstance(aberta) && aberta.isShowing() && componente != null && componente != respondida)
						encontrado[0] = componente;
				}
			});
		}
		respondida = (Component) encontrado[0];
		return tipo.cast(encontrado[0]);
	}
	
	/**
	 * Types the text, if any, into the next dialog, presses OK and returns the dialog's message.
	 */
	private String responde(final String texto) throws Exception
	{
		final JOptionPane painel = espera(JDialog.class, JOptionPane.class);
		SwingUtilities.invokeAndWait(() -> {
			if (texto != null) procura(painel, JTextField.class).setText(texto);
			procura(painel, JButton.class).doClick();
		});
		return painel.getMessage().toString();
	}
	
	@Test
	public void assistente() throws Exception
	{
		// The test is skipped, not failed, when there is no display.
		assumeFalse(GraphicsEnvironment.isHeadless());
		
		final UserData user = new UserData();
		Thread assistente = new Thread(() -> new FirstMessage(user));
		assistente.start();
		
		final JComboBox<?> combo = espera(JFrame.class, JComboBox.class);
		// The third language entry; the later messages and the saved "EN" show that it is English.
		SwingUtilities.invokeAndWait(() -> combo.setSelectedIndex(2));
		
		assertEquals("Welcome to RememberMe. As this is the first time you start a session, you will have to personalise some information.", responde(null));
		// An empty name is refused and the name prompt comes back.
		assertEquals("Enter your name: ", responde(""));
		assertEquals("Enter your name: ", responde("Ana Rita"));
		// 20 is outside 1 to 15, so the next dialog shows the error, and after it is dismissed the
		// question is asked again.
		assertEquals(TextDB.data[0], responde("20"));
		assertEquals("Error! You must enter a whole number between 1 and 15.", responde(null));
		assertEquals(TextDB.data[0], responde("7"));
		
		assistente.join(10000);
		assertFalse(assistente.isAlive());
		assertEquals("Ana Rita", user.getNome());
		assertEquals(7, user.getDias());
		assertEquals("EN", user.getLingua());
	}
}
