/*
 * Shows a Swing window that simulates a light bulb, which can be switched on and off and whose
 * intensity moves in steps of 10 percent. The constructor builds and displays the window with the
 * unlit image in the centre and an empty label at the bottom. main then adds a row of four buttons
 * at the top, each calling the matching public method. Each method throws a RuntimeException when
 * its action is not allowed in the current state, and it throws before changing anything.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Ampoule
{
	private static final String INTENSITE = "Intensite : "; 
	/**
	 * On/off state. allumer and eteindre check it first, so switching on twice or off twice
	 * throws.
	 */
	private boolean allumee = false;; 
	private JFrame frame;
	private JLabel imgAllumee;
	private JLabel imgEteinte;
	private JLabel lblIntensite;
	/**
	 * Percent value that starts at 10 and changes only by 10. The equality checks against 100 and
	 * 10 keep it between them; from 10, nine calls to intensifier reach 100. eteindre does not
	 * reset it.
	 */
	private int intensite = 10;
	public Ampoule(){this ("Mon Ampoule");}//Constructeur par défaut
	public Ampoule(String nom){//Constructeur
		frame = new JFrame(nom);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		imgAllumee = new JLabel(new ImageIcon(getClass().getResource("img/allumee.jpg")));
		imgEteinte = new JLabel(new ImageIcon(getClass().getResource("img/eteinte.jpg")));
		lblIntensite = new JLabel("");
		frame.getContentPane().setLayout(new BorderLayout());
		frame.getContentPane().add(imgEteinte,BorderLayout.CENTER);
		frame.getContentPane().add(lblIntensite, BorderLayout.SOUTH);
		frame.pack();
		frame.setVisible(true);
	}
	public void allumer(){
		if(this.allumee) throw new RuntimeException("Je suis déjà allumée");
		else{
			this.allumee=true;
			this.imgAllumee.setVisible(true);
			this.imgEteinte.setVisible(false);
			// Hiding the unlit image and adding this one to CENTER makes the lit image the one
			// BorderLayout places there.
			this.frame.getContentPane().add(this.imgAllumee, BorderLayout.CENTER);
			// On the first switch-on this shows "Intensite : 10%". Later switch-ons show the
			// intensity kept from before.
			this.lblIntensite.setText(INTENSITE+this.intensite+"%");
			this.lblIntensite.setVisible(true);
		}
	}
	public void eteindre(){
		if(!this.allumee) throw new RuntimeException("Je suis déjà éteinte");
		else {
			this.allumee=false;
			this.imgAllumee.setVisible(false);
			this.imgEteinte.setVisible(true);
			this.frame.getContentPane().add(this.imgEteinte, BorderLayout.CENTER);
			this.lblIntensite.setVisible(false);
		}
	}
	public void intensifier(){
		if(!this.allumee) throw new RuntimeException("On ne peut pas modifier mon intensite quand je suis éteinte");
		else if (this.intensite == 100) throw new RuntimeException("On ne peut plus intensifier");
		else{
			this.intensite+=10;
			this.lblIntensite.setText(INTENSITE+this.intensite+"%");
		}
	}
	public void diminuer(){
		if(!this.allumee) throw new RuntimeException("On ne peut pas modifier mon intensite quand je suis éteinte");
		else if (this.intensite == 10) throw new RuntimeException("On ne peut plus diminuer");
		else{
			this.intensite-=10;
			this.lblIntensite.setText(INTENSITE+this.intensite+"%");
		}
	}
	/**
	 * Uses frame, so it must run after the constructor. pack is called again so the window grows
	 * to fit the new panel.
	 */
	private void addCmd(){
		JPanel p = new JPanel();
		p.setLayout(new FlowLayout());
		JButton allumer = new JButton("Allumer");
		allumer.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event){
				// A refused action, such as clicking Allumer twice, is printed instead of
				// propagated, so the window keeps responding.
				try {allumer();}
				catch (Exception e){e.printStackTrace();}
			}
		});
		JButton eteindre = new JButton("Eteindre");
		eteindre.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event){
				try {eteindre();}
				catch (Exception e){e.printStackTrace();}
			}
		});
		JButton intensifier = new JButton("Intensifier");
		intensifier.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event){
				try {intensifier();}
				catch (Exception e){e.printStackTrace();}
			}
		});
		JButton diminuer = new JButton("Diminuer");
		diminuer.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event){
				try {diminuer();}
				catch (Exception e){e.printStackTrace();}
			}
		});
		p.add(allumer);
		p.add(eteindre);
		p.add(intensifier);
		p.add(diminuer);
		this.frame.getContentPane().add(p,BorderLayout.NORTH);
		this.frame.pack();
	}
	public static void main(String []args){
		Ampoule amp = new Ampoule();
		amp.addCmd();
	}
}
