/*
 * Runs the first-start setup synchronously from the constructor: a language combo box, a welcome
 * message, then prompts for the user's name and the warning day count, writing each answer into
 * the given UserData. The constructor polls language_chosen every half second until the combo
 * listener sets it. It must therefore not run on the Swing event thread, where that listener runs.
 */
package utilidades;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class FirstMessage {
	
	private JFrame frame;
	private UserData user_data;
	
	public FirstMessage(UserData user_data_)
	{
		user_data = user_data_;
		
		frame = new JFrame("RememberMe");
		
		chooseLanguage();
		
		do {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} while (!language_chosen);
		
		JOptionPane.showMessageDialog(frame, TextDB.data[1], "RememberMe", JOptionPane.INFORMATION_MESSAGE);
		
		personalizaNome();
		personalizaDias();
		
		frame.dispose();
	}
	
	/**
	 * Volatile because the listener writes it on the event thread while the constructor's polling
	 * loop reads it.
	 */
	private volatile boolean language_chosen = false;
	
	private void chooseLanguage()
	{
		final JFrame MicroWindow = new JFrame("RememberMe - Escolha a sua lingua/Choose your language");
		MicroWindow.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		
		@SuppressWarnings({ "unchecked", "rawtypes" })
		final JComboBox combo = new JComboBox(new Object[]{"", "Português", "English"});
		combo.setSelectedIndex(0);
		
		combo.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				int code = combo.getSelectedIndex();
				
				// Picking the empty entry still ends the wait and keeps the current language.
				if (code == 1)
				{
					user_data.setLingua("PT");
					TextDB.setLanguage(TextDB.Languages.PT);
				}
				else if (code == 2)
				{
					user_data.setLingua("EN");	
					TextDB.setLanguage(TextDB.Languages.EN);
				}
				
				language_chosen = true;
				MicroWindow.dispose();
			}
		});
		MicroWindow.add(combo);
		MicroWindow.setSize(500, 100);
		MicroWindow.setVisible(true);
	}
	
	private void personalizaNome()
	{
		String novo_nome = "";
		
		// Cancel returns null, so the prompt repeats until a non-empty name is entered.
		do {
			novo_nome = JOptionPane.showInputDialog(frame, TextDB.data[2], "RememberMe", JOptionPane.INFORMATION_MESSAGE);
		} while (novo_nome == null || novo_nome.equals(""));
		
		user_data.setNome(novo_nome);
	}
	
	private void personalizaDias()
	{
		while (true)
		{
			String novo_dia = JOptionPane.showInputDialog(frame, TextDB.data[0], "RememberMe", JOptionPane.INFORMATION_MESSAGE);
			
			// Cancel simply asks again.
			if (novo_dia == null) continue;
			
			int dias = user_data.getDias();
			
			try {
				dias = Integer.parseInt(novo_dia);
				if (dias < 1 || dias > 15) throw new Exception();
			} catch (Exception ex)
			{
				JOptionPane.showMessageDialog(frame, TextDB.data[3], "RememberMe", JOptionPane.INFORMATION_MESSAGE);
				// After the error message, recurses for a fresh prompt and returns, so only a
				// value from 1 to 15 is ever stored.
				personalizaDias();
				return;
			}
			
			user_data.setDias(dias);
			return;
		}
	}
}
