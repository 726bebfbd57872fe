/*
 * Loads a polygon mesh from a text file in OFF layout and builds an Objeto3D from it. The
 * constructor opens the file and splits every line on spaces into one flat token list, with a "--"
 * marker after each line. It then closes the reader, prints counts and parses that list. Parsing
 * reads the three header counts, then sorts each later line by its token count: three numbers make
 * a vertex, and four or five make a face whose first number is its vertex count. getObjeto stays
 * null when the file cannot be opened or its first token is not "OFF".
 */
package RalmeTra;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.vecmath.Point3d;

public class Archivo {

	private Objeto3D objeto;
	private BufferedReader entrada;
	private String linea;
	private String[] valores;
	/**
	 * Flat token list in file order; each line's tokens are followed by a "--" entry, so its size
	 * is tam plus cuenta.
	 */
	private ArrayList val = new ArrayList();
	/**
	 * Face vertex indices as boxed integers, appended face after face, then copied into vindices
	 * once parsing ends.
	 */
	private ArrayList listaindices = new ArrayList();
	/**
	 * Number of lines read, blank lines included.
	 */
	private int cuenta;
	/**
	 * Number of tokens read, separators excluded.
	 */
	private int tam=0;
	private int posicion;
	private int numvertices;
	private int numpoligonos;
	private int numbordes;
	private Point3d[] vertices;
	/**
	 * Holds all faces' indices back to back, so face i starts after the sum of
	 * vstripCounts[0..i-1].
	 */
	private int[] vindices;
	/**
	 * vstripCounts[i] is the vertex count of face i, taken from the first token of its line.
	 */
	private int[] vstripCounts;
	private int indice1;
	private int indice2;
	private int indice3;
	private int indice4;
	
	public Archivo(String nombrearchivo){
		abrirArchivo(nombrearchivo);
		// A file that cannot be opened leaves entrada null and gives no object.
		if(getEntrada()==null) return;
		// Must run before cerrarArchivo, which closes the reader this reads from.
		obtenerNoLineas();
		cerrarArchivo();
		imprimeDatos();
		crearArreglos();
	}
	

	
	public void abrirArchivo(String archivo){
		try{
			setEntrada(new BufferedReader(new FileReader(archivo)));
		} catch (IOException e){
			System.out.println("Error al abrir el archivo: "+ e);
		}
	}

	
	public void cerrarArchivo(){
		try{
			getEntrada().close();
		} catch (IOException e){
			System.out.println("Error al cerrar el archivo" + e);
		}
	}

	
	  /**
	   * Reads until readLine returns null, appending tokens and separators to val and adding one
	   * to tam per token and to cuenta per line; it returns the same val list, not a copy.
	   */
	  public ArrayList obtenerNoLineas (){
		String separadorlineas = "--";
	    while (true) {
	      try {
	        setLinea(getEntrada().readLine());
	      } catch (IOException e) {
	        System.out.println("Error al leer el archivo: "+e);
	        continue;
	      }
	      if (getLinea() == null) {
	        break;
	      }
	      // Only spaces and newlines delimit, so tabs stay inside tokens and change a line's token
	      // count.
	      StringTokenizer st = new StringTokenizer(getLinea(), "\n ");
	      while (st.hasMoreTokens()) { // recorrer los tokens de la linea
	        getVal().add(st.nextToken()); // agregar los tokens al Arraylist
	        setTam(getTam()+1);
	      }
	      // separador al final de cada linea
	      getVal().add(separadorlineas);
	      setCuenta(getCuenta()+1);
	    }

	    return getVal();	    
	  }
	  
	 
	   public void imprimeDatos(){
		  System.out.println("N\u00famero de Lineas del Archivo: "+ getCuenta());
		  System.out.println("N\u00famero de Tokens con el q cuenta el archivo: "+ getTam());
		  System.out.println("Contenido del ArrayList: "+ getVal());
		  System.out.println("Tama\u00f1o del List:"+ getVal().size() );
	  }
	  
	  
	  
	   /**
	    * Expects "OFF" alone on line one and the vertex, face and edge counts on line two, so
	    * tokens 2, 3 and 4 are the counts and index 6 is the first token past the second
	    * separator. Example: "OFF", "--", "8", "6", "12", "--" gives 8 vertices and 6 faces.
	    */
	   public void crearArreglos(){
		   if(getVal().get(0).equals("OFF"))
		   {		
			   setNumvertices(Integer.parseInt(getVal().get(2).toString()));
			   setNumpoligonos(Integer.parseInt(getVal().get(3).toString()));
			   setNumbordes(Integer.parseInt(getVal().get(4).toString()));
			   setVertices(new Point3d[getNumvertices()]);
			   setVstripCounts(new int[getNumpoligonos()]);
			   
			 
				   System.out.println("El Formato interno del Archivo es Valido");
				   System.out.println("vertices: "+getNumvertices()+"\tpoligonos: "+ getNumpoligonos()+"\tbordes:"+getNumbordes());				   
				   
				   int t=0,l=0,m=0;
				   // When the inner while stops, k is on a separator and t holds that line's token
				   // count, so its tokens sit at k-t..k-1; the loop's k++ then steps to the next
				   // line's first token.
				   for(int k=6; k<getVal().size();k++)
				   { 
					  // cuenta los tokens de la linea hasta el separador
					  while(!val.get(k).equals("--"))
					  {
						  t++;
						  k++;
					  }					
					  // Lines with any other token count, blank lines included, add nothing; a
					  // three-token line is always read as a vertex.
					  switch(t)
					  {
					  	case 3: 
					  		float x=Float.parseFloat(getVal().get(k-3).toString());
					  		float y=Float.parseFloat(getVal().get(k-2).toString());
					  		float z=Float.parseFloat(getVal().get(k-1).toString());
					  		
					  		// l and m count vertex and face lines; more of either than the header
					  		// declared throws ArrayIndexOutOfBoundsException.
					  		getVertices()[l]= new Point3d(x,y,z);
					  		l++;
					  		break;
					  	// Triangle: for "3 0 1 2" the stored count is 3 and indices 0, 1 and 2 are
					  	// appended.
					  	case 4:			
					  		
					  		this.getVstripCounts()[m]=Integer.parseInt(getVal().get(k-4).toString());
					  		System.out.println("\t\tIndice:"+ this.getVstripCounts()[m]);
					  		m++;
					  		
					  		int valor = Integer.parseInt(getVal().get(k-3).toString());
					  		getListaindices().add(valor);
					  		valor=Integer.parseInt(getVal().get(k-2).toString());
					  		getListaindices().add(valor);
					  		valor=Integer.parseInt(getVal().get(k-1).toString());
					  		getListaindices().add(valor);
					  		break;
					  	// Quad: for "4 0 1 2 3" the stored count is 4 and four indices are
					  	// appended.
					  	case 5:
					  		this.getVstripCounts()[m] = Integer.parseInt(getVal().get(k-5).toString());
					  		System.out.println("\t\tIndice:"+ this.getVstripCounts()[m]);
					  		m++;
					  		

					  		int valor1 = Integer.parseInt(getVal().get(k-4).toString());
					  		getListaindices().add(valor1);
					  		valor1=Integer.parseInt(getVal().get(k-3).toString());
					  		getListaindices().add(valor1);
					  		valor1=Integer.parseInt(getVal().get(k-2).toString());
					  		getListaindices().add(valor1);
					  		setIndice4(Integer.parseInt(getVal().get(k-1).toString()));
					  		getListaindices().add(getIndice4());
					  		break;
					  }
					 t=0; 
				   }
				   //cargar los indices al vector para mandarlo al objeto
				   setVindices(new int[getListaindices().size()]);
				   for(int k=0; k<getListaindices().size();k++)
				   {
					   getVindices()[k]=Integer.parseInt(getListaindices().get(k).toString());
					   System.out.print(getVindices()[k]+",");
				   }
				   
				   
				   // Runs only on the OFF path, so getObjeto is non-null exactly when this line is
				   // reached.
				   setObjeto(new Objeto3D(getVertices(),getVindices(),getVstripCounts()));
				   
		   } //cierre del if de valido
		   else 
		   {
			   System.out.println("El Formato interno del Archivo No es Valido");
		   }
		   System.out.println("Fin");
	   }
	 
	  
	  

	/**
	 * Null until crearArreglos accepts the file; Ventana checks for that null to skip display.
	 */
	public Objeto3D getObjeto() {
		return objeto;
	}

	public void setObjeto(Objeto3D objeto) {
		this.objeto = objeto;
	}

	public BufferedReader getEntrada() {
		return entrada;
	}

	public void setEntrada(BufferedReader entrada) {
		this.entrada = entrada;
	}

	public String getLinea() {
		return linea;
	}

	public void setLinea(String linea) {
		this.linea = linea;
	}

	public String[] getValores() {
		return valores;
	}

	public void setValores(String[] valores) {
		this.valores = valores;
	}

	public ArrayList getVal() {
		return val;
	}

	public void setVal(ArrayList val) {
		this.val = val;
	}

	public ArrayList getListaindices() {
		return listaindices;
	}

	public void setListaindices(ArrayList listaindices) {
		this.listaindices = listaindices;
	}

	public int getCuenta() {
		return cuenta;
	}

	public void setCuenta(int cuenta) {
		this.cuenta = cuenta;
	}

	public int getTam() {
		return tam;
	}

	public void setTam(int tam) {
		this.tam = tam;
	}

	public int getPosicion() {
		return posicion;
	}

	public void setPosicion(int posicion) {
		this.posicion = posicion;
	}

	public int getNumvertices() {
		return numvertices;
	}

	public void setNumvertices(int numvertices) {
		this.numvertices = numvertices;
	}

	public int getNumpoligonos() {
		return numpoligonos;
	}

	public void setNumpoligonos(int numpoligonos) {
		this.numpoligonos = numpoligonos;
	}

	public int getNumbordes() {
		return numbordes;
	}

	public void setNumbordes(int numbordes) {
		this.numbordes = numbordes;
	}



	public Point3d[] getVertices() {
		return vertices;
	}



	public void setVertices(Point3d[] vertices) {
		this.vertices = vertices;
	}



	public int[] getVindices() {
		return vindices;
	}



	public void setVindices(int[] vindices) {
		this.vindices = vindices;
	}



	public int[] getVstripCounts() {
		return vstripCounts;
	}



	public void setVstripCounts(int[] vstripCounts) {
		this.vstripCounts = vstripCounts;
	}



	public int getIndice1() {
		return indice1;
	}



	public void setIndice1(int indice1) {
		this.indice1 = indice1;
	}



	public int getIndice2() {
		return indice2;
	}



	public void setIndice2(int indice2) {
		this.indice2 = indice2;
	}



	public int getIndice3() {
		return indice3;
	}



	public void setIndice3(int indice3) {
		this.indice3 = indice3;
	}



	public int getIndice4() {
		return indice4;
	}



	public void setIndice4(int indice4) {
		this.indice4 = indice4;
	}
}
