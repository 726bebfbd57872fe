/*
 * Writes small OFF models into a temporary folder and checks what Archivo reads from them: the
 * vertex table, the flattened face indices, the vertex counts per face and the triangulated,
 * normal-bearing Objeto3D. A file whose header is not OFF must give no object. VentanaTest reuses
 * these texts and the writer.
 */
package RalmeTra;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.TriangleArray;
import javax.vecmath.Point3d;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Archivo reading OFF files into the arrays and the Objeto3D that Ventana shows.
 */
class ArchivoTest {

	/**
	 * The header gives 8 vertices, 6 faces and 12 edges, and each face line starts with its vertex
	 * count, here 4.
	 */
	static final String CUBO = "OFF\n8 6 12\n"
			+ "-0.5 -0.5 -0.5\n0.5 -0.5 -0.5\n0.5 0.5 -0.5\n-0.5 0.5 -0.5\n"
			+ "-0.5 -0.5 0.5\n0.5 -0.5 0.5\n0.5 0.5 0.5\n-0.5 0.5 0.5\n"
			+ "4 0 3 2 1\n4 4 5 6 7\n4 0 1 5 4\n4 2 3 7 6\n4 1 2 6 5\n4 0 4 7 3\n";

	// A quad base and four triangles, with a blank line that the reader skips
	static final String PIRAMIDE = "OFF\n5 5 8\n"
			+ "-1 0 -1\n1 0 -1\n1 0 1\n-1 0 1\n0 1.5 0\n\n"
			+ "4 0 1 2 3\n3 0 4 1\n3 1 4 2\n3 2 4 3\n3 3 4 0\n";

	/**
	 * Static, so one folder serves the whole class, while VentanaTest passes its own folder to
	 * escribir.
	 */
	@TempDir
	static Path carpeta;

	static String escribir(Path carpeta, String nombre, String contenido) throws IOException {
		return Files.writeString(carpeta.resolve(nombre), contenido).toString();
	}

	@Test
	void piramideDaVerticesIndicesCarasYGeometriaTriangulada() throws IOException {
		Archivo a = new Archivo(escribir(carpeta, "piramide.off", PIRAMIDE));

		assertEquals(new Point3d(0, 1.5, 0), a.getVertices()[4]);
		assertEquals(5, a.getVertices().length);
		// Faces are concatenated without their counts: 4 base indices, then 3 per triangle, giving
		// 4 + 4·3 = 16.
		assertArrayEquals(new int[] {0, 1, 2, 3, 0, 4, 1, 1, 4, 2, 2, 4, 3, 3, 4, 0}, a.getVindices());
		assertArrayEquals(new int[] {4, 3, 3, 3, 3}, a.getVstripCounts());

		GeometryArray g = (GeometryArray) a.getObjeto().getGeometry();
		assertInstanceOf(TriangleArray.class, g);
		// the quad becomes two triangles
		assertEquals(6 * 3, g.getVertexCount());
		// A set NORMALS bit shows that normals were generated.
		assertNotEquals(0, g.getVertexFormat() & GeometryArray.NORMALS);
	}

	@Test
	void archivoQueNoEsOffNoDaObjeto() throws IOException {
		Archivo a = new Archivo(escribir(carpeta, "malo.off", "PLY\n3 1 0\n0 0 0\n"));

		assertNull(a.getObjeto());
	}
}
