package fr.renvario.sita.visuradar.model;

import fr.renvario.sita.visuradar.data.cartoxanthane.CartographyManagerXanthane;
import fr.renvario.sita.visuradar.data.param.VisualParameters;
import fr.renvario.sita.visuradar.data.param.VisualParametersManager;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;

/**
 * Enum singleton: fields are initialised in declaration order before the constructor body, so
 * param is loaded before the other fields and the constructor read it.
 */
public enum Model {

	INSTANCE;

	public final VisualParameters param = VisualParametersManager.load();

	private final Airspace airspace;
	private final IBaseMap baseMap;
	private final FlightList flightList;

	private final DoubleProperty scaleFactor = new SimpleDoubleProperty(1);

	/**
	 * Starts from the saved parameter; the scale factor above always starts at 1.
	 */
	private final BooleanProperty beaconsAreDisplayed = new SimpleBooleanProperty(param.getBeaconsAreDisplayed());

	Model() {

		final ICartographyManager cartographyManager = new CartographyManagerXanthane();

		// Only sectors for the single flight level given in the parameters are loaded.
		airspace = new Airspace(cartographyManager.loadSectors(param.getFileSectors(), param.getFlightLevel()),
				cartographyManager.loadBeacons(param.getFileBeacons()));
		baseMap = cartographyManager.loadBaseMap(param.getFileBaseMap());
		flightList = new FlightList();
	}

	/**
	 * Retourne l'espace aérien.
	 */
	public Airspace getAirspace() {
		return airspace;
	}

	/**
	 * Retourne le fonds de carte.
	 */
	public IBaseMap getBaseMap() {
		return baseMap;
	}

	/**
	 * Retourne la liste des vols.
	 */
	public FlightList getFlightList() {
		return flightList;
	}

	/**
	 * Retourne la propriété associé au facteur d'échelle de l'affichage du radar.
	 */
	public DoubleProperty scaleFactorProperty() {
		return scaleFactor;
	}

	/**
	 * Retourne le facteur d'échelle de l'affichage du radar.
	 */
	public double getScaleFactor() {
		return scaleFactor.get();
	}

	/**
	 * Modifie le facteur d'échelle de l'affichage du radar.
	 */
	public void setScaleFactor(double sf) {
		scaleFactor.set(sf);
	}

	/**
	 * Retourne la propriété associée à l'affichage des balises.
	 */
	public BooleanProperty beaconsAreDisplayedProperty() {
		return beaconsAreDisplayed;
	}

	/**
	 * Indique si les balises sont affichées.
	 */
	public boolean getBeaconsAreDisplayed() {
		return beaconsAreDisplayedProperty().get();
	}

	/**
	 * Modifie l'affichage des balises. On modifie aussi les paramètres
	 * visuels.
	 */
	public void setBeaconsAreDisplayed(boolean beaconsAreDisplayed) {
		// Updates the property and the parameters together; setting the property directly leaves
		// the parameters unchanged.
		beaconsAreDisplayedProperty().set(beaconsAreDisplayed);
		param.setBeaconsAreDisplayed(beaconsAreDisplayed);
	}

}
