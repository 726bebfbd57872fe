/*
 * Drives Ventana on the Swing event thread through its Abrir item and file chooser, then checks
 * the window's state: the FormaGeometrica in the content pane, the live object of its Archivo and
 * the window size. Each test gets a fresh window, built and disposed with invokeAndWait, and reads
 * the package-visible fields directly.
 */
package RalmeTra;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.io.File;
import java.nio.file.Path;

import javax.media.j3d.Canvas3D;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The window's jobs, driven through Archivo > Abrir and its file dialog.
 */
class VentanaTest {

	@TempDir
	Path carpeta;

	Ventana v;

	@BeforeEach
	void iniciar() throws Exception {
		SwingUtilities.invokeAndWait(() -> v = new Ventana());
	}

	@AfterEach
	void cerrar() throws Exception {
		SwingUtilities.invokeAndWait(() -> v.dispose());
	}

	/** Clicks Abrir, waits for its dialog and chooses the file, or cancels when it is null. */
	JFileChooser abrir(String archivo) throws Exception {
		// Uses invokeLater because the modal dialog would hold a synchronous call open until it
		// closes, leaving this thread unable to answer it.
		SwingUtilities.invokeLater(() -> v.abrir.doClick());
		JFileChooser[] elector = new JFileChooser[1];
		// Polls every 50 ms, up to 200 times or about 10 seconds, until the chooser exists and is
		// on screen, reading the field on the event thread.
		for (int i = 0; i < 200 && (elector[0] == null || !elector[0].isShowing()); i++) {
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> elector[0] = v.elector);
		}
		SwingUtilities.invokeAndWait(() -> {
			if (archivo == null) {
				elector[0].cancelSelection();
			} else {
				elector[0].setSelectedFile(new File(archivo));
				elector[0].approveSelection();
			}
		});
		// the listener goes on after the dialog closes
		SwingUtilities.invokeAndWait(() -> {});
		return elector[0];
	}

	@Test
	void abrirMuestraElModeloEnLaVentana() throws Exception {
		assertEquals("Objetos 3D", v.getTitle());
		assertEquals("Abrir", v.getJMenuBar().getMenu(0).getItem(0).getText());

		abrir(ArchivoTest.escribir(carpeta, "cubo.off", ArchivoTest.CUBO));

		assertSame(v.getContentPane(), v.forma.getParent());
		assertInstanceOf(Canvas3D.class, v.forma.getComponent(0));
		assertTrue(v.manejador.getObjeto().isLive());
	}

	@Test
	void otroArchivoReemplazaAlAnteriorYElDialogoSigueEnSuCarpeta() throws Exception {
		String cubo = ArchivoTest.escribir(carpeta, "cubo.off", ArchivoTest.CUBO);
		abrir(cubo);
		FormaGeometrica primera = v.forma;

		JFileChooser elector = abrir(ArchivoTest.escribir(carpeta, "piramide.off", ArchivoTest.PIRAMIDE));

		// The chooser is kept, so the second dialog opens in the folder of the first chosen file.
		assertEquals(new File(cubo).getParentFile(), elector.getCurrentDirectory());
		assertNull(primera.getParent());
		assertSame(v.getContentPane(), v.forma.getParent());
		assertEquals(5, v.manejador.getVstripCounts().length);
	}

	@Test
	void archivoNoValidoOQueNoSeAbreDejaElModelo() throws Exception {
		abrir(ArchivoTest.escribir(carpeta, "cubo.off", ArchivoTest.CUBO));
		FormaGeometrica forma = v.forma;

		// A path that does not exist and a file that is not OFF must each clear the Archivo's
		// object but leave the earlier form on screen.
		for (String archivo : new String[] {carpeta.resolve("no.off").toString(),
				ArchivoTest.escribir(carpeta, "malo.off", "PLY\n3 1 0\n")}) {
			abrir(archivo);

			assertNull(v.manejador.getObjeto());
			assertSame(forma, v.forma);
			assertSame(v.getContentPane(), forma.getParent());
		}
	}

	@Test
	void cancelarNoCambiaNada() throws Exception {
		abrir(ArchivoTest.escribir(carpeta, "cubo.off", ArchivoTest.CUBO));
		FormaGeometrica forma = v.forma;

		abrir(null);

		assertSame(forma, v.forma);
		assertSame(v.getContentPane(), forma.getParent());
		// the window system answers ajustar's two setSize calls later, one at a time
		Dimension tamano = v.getSize();
		// Waits up to 40 times 50 ms, about 2 seconds, for the size to settle at 800 by 600.
		for (int i = 0; i < 40 && !tamano.equals(new Dimension(800, 600)); i++) {
			Thread.sleep(50);
			tamano = v.getSize();
		}
		assertEquals(new Dimension(800, 600), tamano);
	}
}
