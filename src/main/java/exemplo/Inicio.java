package exemplo;

import java.io.File;

import utilidades.Bypass;
import utilidades.Data;
import utilidades.Excepcao;
import utilidades.FirstMessage;
import utilidades.Pair;
import utilidades.TextDB;
import utilidades.UserData;

/**
 * Start of the library: the first-run wizard when there are no settings yet, then the greeting and
 * the contacts. Arguments are the settings file and the contacts file.
 */
public class Inicio {
	
	public static void main(String[] args) throws Exception
	{
		String ficheiro_user = (args.length > 0 ? args[0] : "user.dat");
		String ficheiro_contactos = (args.length > 1 ? args[1] : "contactos.dat");
		
		try {
			UserData user;
			
			if (!new File(ficheiro_user).exists())
			{
				user = new UserData();
				new FirstMessage(user); //espera pelas respostas do utilizador
				new Bypass().salvaUDados(user, ficheiro_user);
			}
			else
			{
				user = new Bypass(ficheiro_user).carregaUDados();
				TextDB.setLanguage(TextDB.Languages.valueOf(user.getLingua()));
			}
			
			System.out.println(user.getNome() + TextDB.data[33] + TextDB.data[34] + user.getDias() + TextDB.data[35]);
			
			if (new File(ficheiro_contactos).exists())
				for (Pair<String, Data> contacto : new Bypass(ficheiro_contactos).carregaDados())
					System.out.println(contacto.par1 + " " + contacto.par2 + " " + contacto.par2.getAntecedencia());
		} catch (Excepcao e) {
			e.print();
		}
		
		System.exit(0); //as janelas do assistente mantem o Swing vivo
	}
}
