/*
 * Keeps the user-interface strings as one static array read by index, starting with built-in
 * Portuguese texts, along with the current language. setLanguage records the new language and
 * replaces the array from a per-language file in the working directory. Callers rely on index
 * positions, so each language file must hold its strings in the same order as the default array.
 */
package utilidades;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;

import javax.swing.JOptionPane;

public class TextDB {
	public enum Languages { PT, EN };
	
	/**
	 * PT matches the built-in strings, and the value changes only through setLanguage.
	 */
	private static Languages current_language = Languages.PT;
	
	public static Languages getLanguage() { return current_language; }

	/**
	 * The array has 57 entries, and load_data reads exactly that many tokens. Adding a string here
	 * therefore means adding it, at the same index, to every language file.
	 */
	public static String[] data = {"Insira o número de dias de antecedência, em que\ndeseja ser avisado dos aniversários dos seus contactos (de 1 a 15): ",
								   "Seja bem-vindo ao RememberMe, como é a primeira vez que inicia a sessão, terá de personalizar certas informações.",
								   "Insira o seu nome: ",
								   "Erro! Deve inserir um numero inteiro entre 1 e 15.",
								   "Inserir novo contacto",
								   "Insere um novo contacto na lista.",
								   "Inserir nome",
								   "Remover contacto",
								   "Remove o contacto seleccionado da lista.",
								   "Lista os contactos que contêm um nome indicado por si, ou apresenta todos, se este campo estiver vazio.",
								   " Lista de contactos:",
								   " Pesquisar contacto ",
								   "Opções",
								   "Alarme ligado",
								   "Liga/Desliga alarme - Será avisado (ou não) sempre que o Windows iniciar, se haverá aniversários próximos, com a antecedência indicada por si.",
								   "Personalizar alarme",
								   "Altera o número de dias de antecedência, em que deseja ser avisado em relação a cada aniversário.",
								   "Personalizar nome",
								   "Altera o seu nome.",
								   "Guardar dados",
								   "Guarda todas as informações quando necessário.",
								   "Sair",
								   "Sai do programa.",
								   "Ajuda",
								   "O programa RememberMe está dividido em dois. O RememberMe_editor.jar\ne o RememberMe_verifier.jar. O primeiro (que é este) serve para editar\nos contactos e programar os alarmes. O RememberMe_verifier tem como objectivo\nverificar se num dia próximo, algum contacto fará anos. Este deve estar na pasta\n\"Arranque\" ou \"Startup\" do menú Iniciar (Start) do Windows, para que sempre\nque se inicie a sessão, se processem as verificações e eventualmente os alarmes.\nOs menús têm dicas de contexto, que o vão ajudar a perceber para que serve cada um.",
								   "RememberMe - Copyright 2009 Brightleaf v2.0\n\nPara apoio técnico ou actualizações, consultar\no website da empresa Brightleaf: http://brightleaf.example/",
								   "Acerca",
								   "Segurança",
								   "Criar backup",
								   "Erro! O ficheiro deve ter extensão .dat.",
								   "Permite criar uma cópia de segurança dos seus dados e contactos. Assim, caso reinstale o programa, é possível recuperar dados anteriores.",
								   "Carregar backup",
								   "Permite carregar novos dados e contactos a partir de um ficheiro de backup. Atenção - esta operação substituí quaisquer dados anteriores.",
								   ", seja bem vindo ao RememberMe. ",
								   "Será avisado com ",
								   " dias de antecedência, se algum contacto fizer anos.",
								   "Os dados foram modificados. Deseja salvá-los?",
								   "Ocorreu um erro. Contacte o fabricante.",
								   "Erro! Ficheiro corrompido.", 
								   "Erro! Não foi possível carregar as opções de Look And Feel\nAssim, a janela não usará o tema do seu sistema operativo.\nO programa funcionará correctamente.",
								   "Erro! Ficheiro corrompido!\nReinstale o programa ou carregue outro ficheiro.",
								   "Erro! O número de dias de antecedência deverá estar entre 1 e 15 ou 0 para desligar alarme para o contacto ou nada para retirar excepção.",
								   "Erro! Data incorrectamente inserida.\nTenha em atenção o formato dd-mm-aaaa ou dd-mm.",
								   " (alarme geral)",
								   "Alarme desligado",
								   "Nome",
								   "Data de Nascimento",
								   "Antecedência (dias)",
								   "Nome do contacto.",
								   "Data de nascimento no formado dd-mm-yyyy ou dd-mm.",
								   "Número de dias de antecedência que pretende ser avisado para o contacto.\nEntre 1 e 15 ou 0 para desligar alarme para o contacto ou nada para\nnão definir um alarme excepcional.",
								   ", as seguintes pessoas fazem anos nos próximos  dias:\n",
								   ", faz hoje",
								   " anos.\n",
								   ", fará amanhã ",
								   ", fará",
								   " anos no próximo dia "};
	
	/**
	 * current_language is set before loading. If the file is missing or unreadable, getLanguage
	 * reports the new language while data still holds the previous strings.
	 */
	public static void setLanguage(Languages new_l)
	{
		current_language = new_l;
		
		// Only PT and EN exist, so one of the two files is always attempted.
		if (current_language == Languages.PT) load("pt.lang");
		else if (current_language == Languages.EN) load("en.lang");
	}
	
	/**
	 * The file name is resolved against the working directory. A missing or corrupted file keeps
	 * the current strings.
	 */
	private static void load(String file_name)
	{
		FileReader file = null;
		
		try {
			file = new FileReader(file_name);
		} catch (FileNotFoundException e) {
			// Returns before any reader exists, so nothing needs closing on this path.
			JOptionPane.showMessageDialog(null, "There is no file for that language!", "HealthCare", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		Reader reader = new BufferedReader(file);
		// Quoted strings in the file may use backslash escapes such as \n, which the tokenizer
		// turns into real line breaks, matching the multi-line default texts. A slash outside
		// quotes starts a comment.
		StreamTokenizer stok = new StreamTokenizer(reader);
		stok.parseNumbers();
		
		// load_data replaces data only once all the strings are read, so a corrupted file keeps them.
		try {
			load_data(stok);
		} catch (IOException e1) {
			e1.printStackTrace();
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			JOptionPane.showMessageDialog(null, "The language file is corrupted.", "RememberMe", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		try {
			file.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each token becomes one string. Multi-word text must be quoted in the file, because a word
	 * token holds one word, and a number token or the end of the file leaves sval null and throws.
	 */
	private static void load_data(StreamTokenizer stok) throws IOException
	{
		// Tokens after the 57th are never read.
		String[] novos = new String[57];
		for (int i = 0; i < novos.length; i++)
		{
			stok.nextToken();
			if (stok.sval == null) throw new IOException("The language file is corrupted.");
			novos[i] = stok.sval;
		}
		data = novos;
	}
}
