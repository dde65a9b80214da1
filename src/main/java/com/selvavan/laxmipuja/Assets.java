/*
 * Static holder for every texture, atlas region, animation, sound and music track the game uses,
 * loaded in two steps. load0 loads only what the menu needs: its background, the start, rate,
 * share and exit button textures, the background music and the click sound. load loads the rest
 * from the atlas and separate files, builds the animations, and sets loaded so a second call does
 * nothing. playSound and playMusic check Settings.soundEnabled before playing, so muting is
 * decided in one place.
 */
package com.selvavan.laxmipuja;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {

	public static TextureAtlas atlas;
	public static Texture buttonPlayRegion;
	public static Texture buttonPlayRegionSelected;
    public static Texture buttonRateusRegion;
    public static Texture buttonShareusRegion;
    public static Texture buttonExitRegion;
    public static Texture buttonMenuRegion;
    public static TextureRegion buttonOmRegion;
    public static TextureRegion buttonPujaRegion;
    public static TextureRegion buttonMantraRegion;
    public static TextureRegion buttonAaratiRegion;
    public static TextureRegion buttonOmPRegion;
    public static TextureRegion buttonPujaPRegion;
    public static TextureRegion buttonMantraPRegion;
    public static TextureRegion buttonAaratiPRegion;
    public static TextureRegion buttonChangebackgroundRegion;
    public static Texture backgroundMenuRegion;
    public static Texture backgroundRegion;
    public static Texture background1Region;
    public static TextureRegion coinRegion;
    public static TextureRegion backlight1Region;
    public static Animation backlightAnim;
    public static TextureRegion backlight2Region;
    public static TextureRegion backlight3Region;
    public static TextureRegion backlight4Region;

    public static TextureRegion flash1Region;
    public static Animation flashAnim;
    public static TextureRegion flash2Region;
    public static TextureRegion flash3Region;
    public static TextureRegion flash4Region;
    
    public static TextureRegion bless1Region;
    public static Animation blessAnim;
    public static TextureRegion bless2Region;
    public static TextureRegion bless3Region;
    public static TextureRegion bless4Region;
    
    public static TextureRegion samai1Region;
    public static Animation samaiAnim;
    public static TextureRegion samai2Region;
    public static TextureRegion samai3Region;
    public static TextureRegion samai4Region;
    public static TextureRegion samai5Region;
    
    public static TextureRegion samail1Region;
    public static Animation samailAnim;
    public static TextureRegion samail2Region;
    public static TextureRegion samail3Region;
    public static TextureRegion samail4Region;
    public static TextureRegion samail5Region;
    
    public static TextureRegion samair1Region;
    public static Animation samairAnim;
    public static TextureRegion samair2Region;
    public static TextureRegion samair3Region;
    public static TextureRegion samair4Region;
    public static TextureRegion samair5Region;
    
    public static TextureRegion flower1Region;
    public static Animation flower1Anim;
    public static TextureRegion flower2Region;
    public static Animation flower2Anim;
    public static TextureRegion flower3Region;
    public static Animation flower3Anim;
    public static TextureRegion flower4Region;
    public static Animation flower4Anim;
    
    public static Animation aaratiAnim;
    public static Sound coinSound;
    public static Sound clickSound;
    public static Music backgroundMusic;
    public static Music omMusic;
    public static Music mantraMusic;
    public static Music aaratiMusic;

	/**
	 * Guards load; LaxmiPuja.create sets it back to false so the full set is loaded again after
	 * the game is created anew.
	 */
	public static boolean loaded;
	
	/**
	 * Must run before playMusic(backgroundMusic, ...) or any menu drawing, since these fields stay
	 * null until it is called.
	 */
	public static void load0(){
        backgroundMenuRegion = new Texture(Gdx.files.internal("mainscreen.jpg"));
        buttonPlayRegion = new Texture(Gdx.files.internal("buttonStartNormal.png"));
        buttonPlayRegionSelected = new Texture(Gdx.files.internal("buttonStartSelected.png"));
        buttonRateusRegion = new Texture(Gdx.files.internal("buttonRateNormal.png"));
        buttonShareusRegion = new Texture(Gdx.files.internal("buttonShareNormal.png"));
        buttonExitRegion = new Texture(Gdx.files.internal("buttonExitNormal.png"));
        
        backgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("LakshmiBeejMantra.mp3"));
        clickSound = Gdx.audio.newSound(Gdx.files.internal("click.wav"));

	}
	
	 /**
	  * Reads regions by name from the atlas; findRegion returns null for a name the atlas lacks,
	  * so a misspelt name only shows up when that region is drawn.
	  */
	 public static void load() {
		 if(!loaded){
	        // Every region below is looked up in this atlas, so it has to be created first.
	        atlas = new TextureAtlas(Gdx.files.internal("laxmiPujaPack"));
	        
	        backgroundRegion = new Texture(Gdx.files.internal("background.jpg"));
	        background1Region = new Texture(Gdx.files.internal("background1.jpg"));
	        backlight1Region = atlas.findRegion("glow1");
	        backlight2Region = atlas.findRegion("glow2");
	        backlight3Region = atlas.findRegion("glow3");
	        backlight4Region = atlas.findRegion("glow4");

	        backlight1Region = atlas.findRegion("glow1");
	        backlight2Region = atlas.findRegion("glow2");
	        backlight3Region = atlas.findRegion("glow3");
	        backlight4Region = atlas.findRegion("glow4");

	        flash1Region = atlas.findRegion("flash1");
	        flash2Region = atlas.findRegion("flash2");
	        flash3Region = atlas.findRegion("flash3");
	        flash4Region = atlas.findRegion("flash4");

	        bless1Region = atlas.findRegion("bless1");
	        bless2Region = atlas.findRegion("bless2");
	        bless3Region = atlas.findRegion("bless3");
	        bless4Region = atlas.findRegion("bless4");

	        samai1Region = atlas.findRegion("samai1");
	        samai2Region = atlas.findRegion("samai2");
	        samai3Region = atlas.findRegion("samai3");
	        samai4Region = atlas.findRegion("samai4");
	        samai5Region = atlas.findRegion("samai5");

	        samail1Region = atlas.findRegion("lsamai1");
	        samail2Region = atlas.findRegion("lsamai2");
	        samail3Region = atlas.findRegion("lsamai3");
	        samail4Region = atlas.findRegion("lsamai4");
	        samail5Region = atlas.findRegion("lsamai5");

	        samair1Region = atlas.findRegion("rsamai1");
	        samair2Region = atlas.findRegion("rsamai2");
	        samair3Region = atlas.findRegion("rsamai3");
	        samair4Region = atlas.findRegion("rsamai4");
	        samair5Region = atlas.findRegion("rsamai5");

	        buttonOmRegion = atlas.findRegion("buttonBlessingNormal");
	        buttonOmPRegion = atlas.findRegion("buttonBlessingPressed");
	        buttonPujaRegion = atlas.findRegion("buttonPujaNormal");
	        buttonPujaPRegion = atlas.findRegion("buttonPujaPressed");
	        buttonMantraRegion = atlas.findRegion("buttonChantingNormal");
	        buttonMantraPRegion = atlas.findRegion("buttonChantingPressed");
	        buttonAaratiRegion = atlas.findRegion("buttonAaratiNormal");
	        buttonAaratiPRegion = atlas.findRegion("buttonAaratiPressed");
	        buttonChangebackgroundRegion = atlas.findRegion("buttontemplenormal");
	        // The menu button is a separate texture rather than an atlas region, like the buttons
	        // loaded in load0.
	        buttonMenuRegion = new Texture(Gdx.files.internal("buttonMoreapss.png"));
	        coinRegion = atlas.findRegion("coin");
	        flower1Region = atlas.findRegion("flower11");
	        flower2Region = atlas.findRegion("flower21");
	        flower3Region = atlas.findRegion("flower31");
	        flower4Region = atlas.findRegion("flower41");
	        
	        // Each flower animation repeats one region four times, so whichever frame is picked
	        // the flower shows as a still image.
	        flower1Anim = new Animation(0.4f, 
	        		atlas.findRegion("flower11"),
	        		atlas.findRegion("flower11"),
	        		atlas.findRegion("flower11"),
	        		atlas.findRegion("flower11"));
	        flower2Anim = new Animation(0.4f, 
	        		atlas.findRegion("flower21"),
	        		atlas.findRegion("flower21"),
	        		atlas.findRegion("flower21"),
	        		atlas.findRegion("flower21"));
	        flower3Anim = new Animation(0.4f, 
	        		atlas.findRegion("flower31"),
	        		atlas.findRegion("flower31"),
	        		atlas.findRegion("flower31"),
	        		atlas.findRegion("flower31"));
	        flower4Anim = new Animation(0.4f, 
	        		atlas.findRegion("flower41"),
	        		atlas.findRegion("flower41"),
	        		atlas.findRegion("flower41"),
	        		atlas.findRegion("flower41"));
	        
	        // The aarati animation has five distinct regions, arati1 to arati5, in that order.
	        aaratiAnim = new Animation(0.4f, 
	        		atlas.findRegion("arati1"),
	        		atlas.findRegion("arati2"),
	        		atlas.findRegion("arati3"),
	        		atlas.findRegion("arati4"),
	        		atlas.findRegion("arati5"));
	        
	        // Built after the regions are found, since the animation takes the region objects
	        // themselves; it uses 0.8f where most others use 0.4f.
	        backlightAnim = new Animation(0.8f, 
	        		backlight1Region,backlight2Region,backlight3Region,backlight4Region);

	        flashAnim = new Animation(0.4f, 
	        		flash1Region,flash2Region,flash3Region,flash4Region);

	        // The bless animation is given 0.6f, between the backlight's 0.8f and the 0.4f used by
	        // flash and the lamp animations.
	        blessAnim = new Animation(0.6f, 
	        		bless1Region,bless2Region,bless3Region,bless4Region);
	        
	        // The three lamp animations, centre, left and right, each take five regions read from
	        // the samai, lsamai and rsamai names.
	        samaiAnim = new Animation(0.4f, 
	        		samai1Region, samai2Region, samai3Region, samai4Region, samai5Region);
	        
	        samailAnim = new Animation(0.4f, 
	        		samail1Region, samail2Region, samail3Region, samail4Region, samail5Region);
	        
	        samairAnim = new Animation(0.4f, 
	        		samair1Region, samair2Region, samair3Region, samair4Region, samair5Region);
	        
	        // Like backgroundMusic these are Music objects, streamed rather than held fully in
	        // memory as Sound is.
	        mantraMusic = Gdx.audio.newMusic(Gdx.files.internal("DurgeMaaMantra.mp3"));
	        omMusic = Gdx.audio.newMusic(Gdx.files.internal("ShriLaxmiKuberMantra.mp3"));
	        aaratiMusic = Gdx.audio.newMusic(Gdx.files.internal("MahalakshmiAarti.mp3"));
	        // Sound is switched on here every time load runs, whatever Settings.load read earlier.
	        Settings.soundEnabled = true;
	        // Set last, so only a run that got past every load above marks the assets as loaded.
	        loaded = true;
		 }
    }
	
	/**
	 * Does nothing while sound is off; vol is the libGDX volume, from 0 for silent to 1 for full.
	 */
	public static void playSound(Sound sound, float vol) {
	    if (Settings.soundEnabled) sound.play(vol);
	}
	
	/**
	 * Any music passed here is set to loop and given this volume before play, so it repeats until
	 * stopped elsewhere; with sound off it is left untouched.
	 */
	public static void playMusic(Music music, float vol) {
	    if (Settings.soundEnabled) 
	    {
	    	music.setLooping(true);
	        music.setVolume(vol);
	        music.play();
	    }
	}
}
