/*
 * Holds every display setting as a JavaFX property that JAXB writes and reads through the fields
 * themselves, with package-info's adapters turning each property into its plain value. A file that
 * lacks an element leaves that field at its initializer, so the values below also fill gaps in
 * partial files. Getters convert on every call: colours go through Color.web, and three numeric
 * values are cast to int. Only the time horizon and beacon display have setters.
 */
package fr.renvario.sita.visuradar.data.param;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.paint.Color;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Paramètres visuels de l'application, lus au lancement et sauvegardés à la sortie. Colours are
 * strings for Color.web; the field values are the defaults.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class VisualParameters {

	// Cartographie
	private StringProperty fileSectors = new SimpleStringProperty("data/sectors.txt");
	/**
	 * Each field name is its XML element name, so renaming a field makes an older saved value of
	 * it go unread and the default return.
	 */
	private StringProperty fileBeacons = new SimpleStringProperty("data/beacons.txt");
	private StringProperty fileBaseMap = new SimpleStringProperty("data/basemap.txt");
	/**
	 * Stored as a double but read through getFlightLevel as an int, cast toward zero: 300.9 in the
	 * file gives 300.
	 */
	private DoubleProperty flightLevel = new SimpleDoubleProperty(300);

	// Horizon temporel en minutes
	private DoubleProperty timeHorizon = new SimpleDoubleProperty(3);
	private BooleanProperty beaconsAreDisplayed = new SimpleBooleanProperty(true);

	private DoubleProperty menuBarSize = new SimpleDoubleProperty(30);
	/**
	 * Colour strings take any form Color.web accepts, such as "#0b1015" or a colour name. A string
	 * it rejects only fails when its getter is called, with Color.web's IllegalArgumentException,
	 * not when the file is loaded.
	 */
	private StringProperty sceneBackgroundColor = new SimpleStringProperty("#0b1015");

	private StringProperty sectorStrokeColor = new SimpleStringProperty("#4f6a7a");
	private DoubleProperty sectorStrokeWidth = new SimpleDoubleProperty(2);
	private StringProperty sectorFillColor = new SimpleStringProperty("#16222c");
	private StringProperty sectorTextFillColor = new SimpleStringProperty("#2f4656");

	private StringProperty baseMapStrokeColor = new SimpleStringProperty("#5c5a3c");
	private DoubleProperty baseMapStrokeWidth = new SimpleDoubleProperty(1);

	private DoubleProperty beaconSize = new SimpleDoubleProperty(10);
	private StringProperty beaconStrokeColor = new SimpleStringProperty("#8fa8b8");
	private DoubleProperty beaconStrokeWidth = new SimpleDoubleProperty(1);
	/**
	 * Color.web reads "transparent" as a colour with zero opacity, so this default fill paints
	 * nothing.
	 */
	private StringProperty beaconFillColor = new SimpleStringProperty("transparent");
	private StringProperty beaconTextFillColor = new SimpleStringProperty("#8fa8b8");
	private DoubleProperty beaconTextOffsetX = new SimpleDoubleProperty(0);
	private DoubleProperty beaconTextOffsetY = new SimpleDoubleProperty(2);

	private DoubleProperty cometSize = new SimpleDoubleProperty(10);
	/**
	 * Read as an int by getCometSizeReduction, so a fractional value loses its fraction: 1.5 gives
	 * 1.
	 */
	private DoubleProperty cometSizeReduction = new SimpleDoubleProperty(1);
	/**
	 * Also read as an int, unlike the other stroke widths, so 0.5 gives 0.
	 */
	private DoubleProperty cometStrokeWidth = new SimpleDoubleProperty(1);
	private StringProperty cometStrokeColor = new SimpleStringProperty("#7cf07c");
	private StringProperty cometFillColor = new SimpleStringProperty("#7cf07c");

	private StringProperty speedVectorColor = new SimpleStringProperty("#7cf07c");
	private DoubleProperty speedVectorStrokeWidth = new SimpleDoubleProperty(1);

	private StringProperty labelFillColor = new SimpleStringProperty("#7cf07c");
	private DoubleProperty labelOffsetX = new SimpleDoubleProperty(20);
	private DoubleProperty labelOffsetY = new SimpleDoubleProperty(-50);
	private StringProperty labelArrowStrokeColor = new SimpleStringProperty("#7cf07c");

	public String getFileSectors() { return fileSectors.get(); }

	public String getFileBeacons() { return fileBeacons.get(); }

	public String getFileBaseMap() { return fileBaseMap.get(); }

	/**
	 * The cast only affects the value returned here; the property keeps the fraction, and the
	 * fraction is what gets saved.
	 */
	public int getFlightLevel() { return (int) flightLevel.get(); }

	public double getTimeHorizon() { return timeHorizon.get(); }

	/**
	 * Sets the property in place with no range check: 0 or a negative horizon is kept and saved as
	 * given.
	 */
	public void setTimeHorizon(double timeHorizon) { this.timeHorizon.set(timeHorizon); }

	public boolean getBeaconsAreDisplayed() { return beaconsAreDisplayed.get(); }

	public void setBeaconsAreDisplayed(boolean beaconsAreDisplayed) { this.beaconsAreDisplayed.set(beaconsAreDisplayed); }

	public double getMenuBarSize() { return menuBarSize.get(); }

	/**
	 * Parses the string again on every call rather than keeping a Color.
	 */
	public Color getSceneBackgroundColor() { return Color.web(sceneBackgroundColor.get()); }

	public Color getSectorStrokeColor() { return Color.web(sectorStrokeColor.get()); }

	public double getSectorStrokeWidth() { return sectorStrokeWidth.get(); }

	public Color getSectorFillColor() { return Color.web(sectorFillColor.get()); }

	public Color getSectorTextFillColor() { return Color.web(sectorTextFillColor.get()); }

	public Color getBaseMapStrokeColor() { return Color.web(baseMapStrokeColor.get()); }

	public double getBaseMapStrokeWidth() { return baseMapStrokeWidth.get(); }

	public double getBeaconSize() { return beaconSize.get(); }

	public Color getBeaconStrokeColor() { return Color.web(beaconStrokeColor.get()); }

	public double getBeaconStrokeWidth() { return beaconStrokeWidth.get(); }

	public Color getBeaconFillColor() { return Color.web(beaconFillColor.get()); }

	public Color getBeaconTextFillColor() { return Color.web(beaconTextFillColor.get()); }

	public double getBeaconTextOffsetX() { return beaconTextOffsetX.get(); }

	public double getBeaconTextOffsetY() { return beaconTextOffsetY.get(); }

	public double getCometSize() { return cometSize.get(); }

	public int getCometSizeReduction() { return (int) cometSizeReduction.get(); }

	public int getCometStrokeWidth() { return (int) cometStrokeWidth.get(); }

	public Color getCometStrokeColor() { return Color.web(cometStrokeColor.get()); }

	public Color getCometFillColor() { return Color.web(cometFillColor.get()); }

	public Color getSpeedVectorColor() { return Color.web(speedVectorColor.get()); }

	public double getSpeedVectorStrokeWidth() { return speedVectorStrokeWidth.get(); }

	public Color getLabelFillColor() { return Color.web(labelFillColor.get()); }

	public double getLabelOffsetX() { return labelOffsetX.get(); }

	public double getLabelOffsetY() { return labelOffsetY.get(); }

	public Color getLabelArrowStrokeColor() { return Color.web(labelArrowStrokeColor.get()); }
}
