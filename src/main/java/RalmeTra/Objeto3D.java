/*
 * Turns polygon faces, given as a shared vertex table, a flat list of indices and a vertex count
 * per face, into Java 3D geometry with normals, which the constructor sets as the shape's
 * geometry.
 */
package RalmeTra;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;

import javax.media.j3d.Shape3D;
import javax.vecmath.Point3d;

/**
 * Shape built from an OFF model's vertices, face indices and per-face vertex counts, triangulated
 * and with normals so that a Material and lights can shade it.
 */
public class Objeto3D extends Shape3D{

	public Objeto3D(Point3d[] vertices, int[] vindices, int[] vstripCounts)
	{
		// Cada cara es un poligono de vstripCounts[i] vertices tomados en orden de vindices
		GeometryInfo gi = new GeometryInfo(GeometryInfo.POLYGON_ARRAY);
		gi.setCoordinates(vertices);
		// The sum of vstripCounts must equal vindices.length, since each face takes that many
		// consecutive indices.
		gi.setCoordinateIndices(vindices);
		gi.setStripCounts(vstripCounts);
		
		// NormalGenerator triangula los poligonos antes de calcular las normales
		new NormalGenerator().generateNormals(gi);
		
		// Read only after normals are generated, so the array carries them along with the
		// triangles.
		this.setGeometry(gi.getGeometryArray());
	}
}
