/*
 * Main window: the Archivo menu's Abrir item opens a file chooser, parses the chosen file through
 * Archivo and shows the resulting object in a FormaGeometrica panel. Each successful load replaces
 * the previous panel and frees its universe, and ver records whether one has been added.
 */
package RalmeTra;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class Ventana extends JFrame{

	JMenuBar barra;
	JMenu archivo;
	JMenuItem abrir;
	JFileChooser elector;
	/**
	 * Last directory used in the chooser; it is null on the first open, so JFileChooser starts in
	 * its default directory.
	 */
	File directorio;
	String nombrearchivo;
	Archivo manejador;
	Objeto3D objeto;
	FormaGeometrica forma;
	boolean ver=false;
	
	
	public Ventana(){
		super("Objetos 3D");
		setSize(800,600);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		crearMenu();
		agregarEventos();
		setVisible(true);
	}
	
	
	public void crearMenu(){
		barra = new JMenuBar();
		archivo = new JMenu("Archivo");
		abrir = new JMenuItem("Abrir");
		barra.add(archivo);
		archivo.add(abrir);
		setJMenuBar(barra);
	}

	public void agregarEventos(){
		abrir.addActionListener(
				new ActionListener(){
					public void actionPerformed(ActionEvent e){
						elector= new JFileChooser();
						elector.setCurrentDirectory(directorio);
						int retVal= elector.showOpenDialog(Ventana.this);
						if (retVal==JFileChooser.APPROVE_OPTION){
							directorio= elector.getCurrentDirectory();
							nombrearchivo = elector.getSelectedFile().getPath();
							manejador = new Archivo(nombrearchivo);
							// A file that is not valid or cannot be opened gives no object: the
							// model shown stays.
							if(manejador.getObjeto()==null) return;
							if(ver==false)
							{
								forma= new FormaGeometrica(manejador.getObjeto());
								Ventana.this.add(forma);
								ver=true;
							}
							else
							{
								Ventana.this.remove(forma);
								// Frees the old panel's universe, which nothing else references.
								forma.su.cleanup();
								forma= new FormaGeometrica(manejador.getObjeto());
								Ventana.this.add(forma);
							}
							
							
						}
						ajustar();
					}
				});
	}
	
	/**
	 * Shrinking and regrowing by one pixel makes Swing lay out the frame again, so an added or
	 * removed panel is shown; it also runs when the dialog is cancelled.
	 */
	public void ajustar(){
		setSize(getWidth()-1,getHeight()-1);
		setSize(getWidth()+1,getHeight()+1);
	}
	
	public static void main(String[] args)
	{
		new Ventana();
	}
}
