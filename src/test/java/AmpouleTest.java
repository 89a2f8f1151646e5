/*
 * Drives the Ampoule Swing window through its buttons and checks the shown image and the intensity
 * label after each step. Each test starts the app and finds the showing frame. Buttons are found
 * by text in the NORTH panel, and the label is the SOUTH component of the content pane's
 * BorderLayout. The last test builds an Ampoule directly and checks that each illegal call throws
 * a RuntimeException with a given message and leaves the label text unchanged.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Test;

public class AmpouleTest
{
	private JFrame frame;
	private void trouverFrame(){
		// Keeps the last showing frame in the array, so it relies on fermer having disposed the
		// frames of earlier tests.
		for(Frame f : Frame.getFrames()) if(f.isShowing()) frame = (JFrame)f;
	}
	private void demarrer(){
		Ampoule.main(new String[0]);
		trouverFrame();
	}
	private Component zone(String region){
		return ((BorderLayout)frame.getContentPane().getLayout()).getLayoutComponent(region);
	}
	private JButton bouton(String texte){
		// Every NORTH component is cast to JButton, so any other kind throws ClassCastException;
		// an unknown text returns null, and cliquer then throws NullPointerException.
		for(Component c : ((JPanel)zone(BorderLayout.NORTH)).getComponents())
			if(((JButton)c).getText().equals(texte)) return (JButton)c;
		return null;
	}
	private void cliquer(String texte, int fois){
		for(int i=0;i<fois;i++) bouton(texte).doClick();
	}
	// Names of the image labels that show, so that two shown at once fail too.
	private String image(){
		String s = "";
		for(Component c : frame.getContentPane().getComponents())
			if(c.isVisible() && c instanceof JLabel && ((JLabel)c).getIcon()!=null)
				s += ((ImageIcon)((JLabel)c).getIcon()).getDescription().replaceAll(".*/", "");
		return s;
	}
	private JLabel intensite(){
		return (JLabel)zone(BorderLayout.SOUTH);
	}
	private void echoue(String message, Runnable action){
		String avant = intensite().getText();
		// fail throws AssertionError, which is not a RuntimeException, so it escapes the catch and
		// the test fails.
		try {action.run(); fail("pas d'exception : "+message);}
		catch (RuntimeException e){assertEquals(message, e.getMessage());}
		// A rejected call must leave the displayed intensity as it was.
		assertEquals(avant, intensite().getText());
	}
	@After
	public void fermer(){
		for(Frame f : Frame.getFrames()) f.dispose();
	}
	@Test
	public void demarrage(){
		demarrer();
		assertTrue(frame.isShowing());
		assertEquals("Mon Ampoule", frame.getTitle());
		for(String b : new String[]{"Allumer", "Eteindre", "Intensifier", "Diminuer"}) assertTrue(bouton(b).isShowing());
		assertEquals("eteinte.jpg", image());
		assertEquals("", intensite().getText());
	}
	@Test
	public void allumer(){
		demarrer();
		cliquer("Allumer", 1);
		assertEquals("allumee.jpg", image());
		assertEquals("Intensite : 10%", intensite().getText());
	}
	@Test
	public void eteindreGardeIntensite(){
		demarrer();
		cliquer("Allumer", 1);
		cliquer("Intensifier", 2);
		// The level is 10% plus two steps, so 30%; switching off hides the label, and switching on
		// shows 30% again.
		cliquer("Eteindre", 1);
		assertEquals("eteinte.jpg", image());
		assertFalse(intensite().isVisible());
		cliquer("Allumer", 1);
		assertEquals("allumee.jpg", image());
		assertTrue(intensite().isVisible());
		assertEquals("Intensite : 30%", intensite().getText());
	}
	@Test
	public void intensifier(){
		demarrer();
		cliquer("Allumer", 1);
		// Allumer starts at 10% and each click adds 10, so nine clicks reach 100%; the extra click
		// below must leave it at 100%.
		for(int i=20;i<=100;i+=10){
			cliquer("Intensifier", 1);
			assertEquals("Intensite : "+i+"%", intensite().getText());
		}
		cliquer("Intensifier", 1);
		assertEquals("Intensite : 100%", intensite().getText());
	}
	@Test
	public void diminuer(){
		demarrer();
		cliquer("Allumer", 1);
		cliquer("Intensifier", 2);
		cliquer("Diminuer", 1);
		assertEquals("Intensite : 20%", intensite().getText());
		// From 20%, the first click gives 10% and the label still reads 10% after the second.
		cliquer("Diminuer", 2);
		assertEquals("Intensite : 10%", intensite().getText());
	}
	@Test
	public void erreurs(){
		final Ampoule a = new Ampoule("Essai");
		trouverFrame();
		echoue("Je suis déjà éteinte", a::eteindre);
		echoue("On ne peut pas modifier mon intensite quand je suis éteinte", a::intensifier);
		echoue("On ne peut pas modifier mon intensite quand je suis éteinte", a::diminuer);
		a.allumer();
		echoue("Je suis déjà allumée", a::allumer);
		// Right after allumer the level is 10%, so diminuer is refused; nine intensifier calls
		// then bring it to 100%.
		echoue("On ne peut plus diminuer", a::diminuer);
		for(int i=0;i<9;i++) a.intensifier();
		echoue("On ne peut plus intensifier", a::intensifier);
	}
}
