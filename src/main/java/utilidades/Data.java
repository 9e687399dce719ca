/*
 * Holds a day, a month and an optional year (0 when unknown), plus a per-contact lead time in
 * days. It parses dd-mm or dd-mm-yyyy text and formats dates for display and for the record files.
 * It also does month-only arithmetic: soma shifts a date by days using a 28-day February, and
 * intercepcao tests whether one date falls between two others across at most one month boundary.
 * Neither of these looks at the year.
 */
package utilidades;

public class Data {
	 private Integer dia;
	 private Integer mes;
	 private Integer ano = 0;
	 
	 /**
	  * -1 stands for no lead time of its own.
	  */
	 private Integer antecedencia = -1;
	 
	 public Data(int dia, int mes, int ano, int ant) throws Excepcao
	 {
		 this.dia = dia;
		 this.mes = mes;
		 this.ano = ano;
		 antecedencia = ant;
	 }
	 
	 public Data(int dia, int mes, int ano) throws Excepcao
	 {
		 this.dia = dia;
		 this.mes = mes;
		 this.ano = ano;
	 }
	 
	 public Data(String data) throws Exception
	 {
		 setData(data);
	 }
	 
	 /**
	  * Splits the text on '-' into day, month and year characters, so 12-5 yields year 0 and
	  * 12-5-1990 yields 1990. Only the ranges 1..31 and 1..12 are checked, and on any failure the
	  * fields keep their previous values.
	  */
	 public void setData(String data) throws Exception
	 {
		 int state = 0;
		 String dia = "";
		 String mes = "";
		 String ano = "";
		 
		 for (int i = 0; i < data.length(); i++)
		 {
			 char c = data.charAt(i);
			 
			 if (state == 0)
			 {
				 if (c == '-') state = 1;
				 else dia += c;
			 }
			 else if (state == 1)
			 {
				 if (c == '-') state = 2;
				 else mes += c;
			 }
			 else
				 ano += c;
		 }

		 int Dia = 0;
		 int Mes = 0;
		 int Ano = 0;
		 
		 try {
			 Dia = Integer.parseInt(dia);
			 Mes = Integer.parseInt(mes);
			 Ano = (ano.equals("") ? 0 : Integer.parseInt(ano));
		 } catch (Exception ex) {throw new Exception(); }
		 
		 if (Dia > 0 && Dia <= 31 && Mes > 0 && Mes <= 12)
		 {
			this.dia = Dia;
			this.mes = Mes;
			this.ano = Ano;
		 }
		 else throw new Exception();
	 }
	 
	 public Data()
	 {
		 ano = mes = dia = 0;
	 }
	 
	 /**
	  * antecedencia is not copied, so the copy holds -1.
	  */
	 public Data (Data original)
	 {
		 dia = original.dia;
		 mes = original.mes;
		 ano = original.ano;
	 }
	 
	 //Escreve da forma dd-mm-yyyy
	 public String toString()
	 {
		 // dia 0 is the blank state set by Data().
		 if (dia == 0)
			 return "Inserir data";
		 
		 return (dia.toString() + "-" + mes.toString() + (ano == 0 ? "" :"-"+ano.toString()));
	 }
	 
	 public String toString(int ano)
	 {
		 if (dia == 0)
			 return "Inserir data";
		 
		 return (dia.toString() + "-" + mes.toString() + "-" + ano);
	 }
	 
	 /**
	  * Space-separated with the year always present, for example 5 3 0, which is the layout the
	  * record files store.
	  */
	 public String toString2()
	 {
		 return (dia.toString() + " " + mes.toString() + " " + ano.toString());
	 }
	 
	 public boolean equals(Data data)
	 {
		if (this.dia == data.dia && this.mes == data.mes && this.ano.equals(data.ano)) return true;
		return false;
	 }
	 
	 //compara apenas dia e mes
	 public boolean equals2(Data data)
	 {
		 if (this.dia == data.dia && this.mes == data.mes) return true;
		 return false;
	 }
	 
	 public int getMes()
	 {
		 return mes;
	 }
	 
	 public int getDia()
	 {
		 return dia;
	 }
	 
	 public int getAno()
	 {
		 return ano;
	 }
	 
	 public int getAntecedencia()
	 {
		 return antecedencia;
	 }
	 
	 /**
	  * Carries at most one month and never changes the year. 30-1 plus 5 gives 35, which is over
	  * 31, so the result is 4-2; 28-12 plus 5 gives 2-1 in the same year.
	  */
	 public Data soma(int dias)
	 {
		 Data nova_data = new Data(this); 
		 
		 nova_data.dia += dias;
		 
		 if (nova_data.dia > num_max_dias(nova_data.mes))
		 {
			 nova_data.dia -= num_max_dias(nova_data.mes);
			 nova_data.mes++;
			 if (nova_data.mes >= 13) nova_data.mes = 1;
		 }
		 
		 return nova_data;
	 }
	 
	public static int num_max_dias(int mes)
	{
		if (mes == 2)
			return 28;
		else if (mes == 1 || mes == 3 || mes == 5 || mes == 7 || mes == 8 || mes == 10 || mes == 12)
				return 31;
		else return 30;
	}
	
	/**
	 * Example: with inicio 28-12 and fim 3-1, meio 30-12 takes the second branch and meio 2-1
	 * takes the third, and both return true.
	 */
	public static boolean intercepcao(Data inicio, Data fim, Data meio)
	{		
		if (inicio.mes == fim.mes && inicio.mes == meio.mes)
		{
			//todas no mesmo mes: basta ver se o dia do meio esta entre os limites
			if (inicio.dia <= meio.dia && meio.dia <= fim.dia) return true;
			
			return false; //se nao houver interceccao
		}
		
		if (inicio.mes == meio.mes && (inicio.mes + 1 == 13 ? 1 : inicio.mes + 1) == fim.mes) //o fim pode estar no mes seguinte, incluindo a passagem de 12 para 1
		{	
			if (inicio.dia <= meio.dia) return true;
			else
				return false;
		}
		
		//o inverso
		if (meio.mes == fim.mes && (meio.mes - 1 == 0 ? 12 : meio.mes - 1) == inicio.mes) //o inicio pode estar no mes anterior, incluindo a passagem de 1 para 12
		{
			if (meio.dia <= fim.dia) return true;
			else
				return false;
		}
			
		return false;
	}
	
	public void setAntecedencia(int antecedencia)
	{
		this.antecedencia = antecedencia;
	}
}
