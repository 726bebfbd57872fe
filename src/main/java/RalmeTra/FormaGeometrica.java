package RalmeTra;

import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GraphicsConfiguration;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Material;
import javax.media.j3d.PointLight;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

/**
 * Panel whose Canvas3D shows an Objeto3D rotating under two point lights.
 */
public class FormaGeometrica extends JPanel{

	Objeto3D obj3d;
	SimpleUniverse su;
	
	public FormaGeometrica(Objeto3D o)
	{		
		obj3d = o;
		
		this.setSize(900,900);
        this.setLayout(new BorderLayout());
        GraphicsConfiguration gc = SimpleUniverse.getPreferredConfiguration();
        Canvas3D cv = new Canvas3D(gc);
        this.add(cv, BorderLayout.CENTER);
        
        BranchGroup bg = createSceneGraph();
        // Compiling freezes capabilities, so ALLOW_TRANSFORM_WRITE must be set inside
        // createSceneGraph before this call.
        bg.compile();
        // SimpleUniverse establece los elementos esenciales para visualizar una escena
        su = new SimpleUniverse(cv);        
        
        /*
       Para acomodar el punto de vista. 
        */
        su.getViewingPlatform().setNominalViewingTransform();
        
        /*
       se agrega el subgrafo de la escena
       */
        su.addBranchGraph(bg);           
	}
	
	
	private BranchGroup createSceneGraph() {
		
        
        BranchGroup root = new BranchGroup();		 		
		
		
		Appearance ap = new Appearance();
		// Without a Material the shape is not lit, and the point lights would not affect it.
		ap.setMaterial(new Material());
		
		obj3d.setAppearance(ap);
		
		
		//Se crea el objeto de tipo Límite, de forma básica
		BoundingSphere bounds =  new BoundingSphere();

		Transform3D tr = new Transform3D();
		// Shrinks the model to 55% of its file coordinates.
		tr.setScale(0.55);
		//Un transform group hace que la geometría asociada a el herede sus transformaciones
		TransformGroup escala = new TransformGroup(tr);
		// The rotator rewrites tg's whole transform, so the scale sits on the parent group.
		TransformGroup tg = new TransformGroup();      
		
		// el TransformGroup necesita poder ser escrito en tiempo de ejecución 
		// para ser modificado por el interpolator
		 tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);  
		        
		 // A Shape3D can have only one parent, so each panel needs its own Objeto3D.
		 tg.addChild(obj3d);
		 
		 
		 escala.addChild(tg);
		 root.addChild(escala);	
		 
		
		
		/*
		Para hacer que cualquier interpolador funcione 
		un límite tiene que ser asignado al interpolador
		 */
		
		// Se crea el objeto fondo, el cual le asignaremos un color,
		//otros datos extra son: una imagen, una geometría y coordenadas de textura
		Background fondo = new Background(.6f, .4f, .7f);
		
		// el limite del fondo es el mismo Bounding Sphere
		fondo.setApplicationBounds(bounds);
		
		//Se le agrega la vista del fondo a la rama
		root.addChild(fondo);
		
	
		
		// Alpha de 100 ciclos, cada uno de 7600 ms
		Alpha rotationAlpha = new Alpha (100, 7600);
		
		// Turns tg about its Y axis, one full turn per 7600 ms, and stops after 100 loops (760 s).
		RotationInterpolator rotator =
				new RotationInterpolator(rotationAlpha, tg);
				// The rotator, background and lights all share the default sphere (origin, radius
				// 1) as their region of effect.
				rotator.setSchedulingBounds(bounds);
		
				root.addChild(rotator);
				
		// Attenuation (1,0,0) keeps the intensity constant regardless of distance.
		PointLight  plight = new PointLight
				(new Color3f(Color.pink), new Point3f(1,1,1), new Point3f(1,0,0));
				plight.setInfluencingBounds(bounds);
				root.addChild(plight);
				
				PointLight  plight2= new PointLight
				(new Color3f(Color.RED), new Point3f(-1,1,1), new Point3f(1,0,0));
				plight2.setInfluencingBounds(bounds);
				root.addChild(plight2);
				

		return root;
        
		
	}
	
	
	
	
	
}
