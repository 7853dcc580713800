/*
 * Holds a flight plan's departure, arrival and route as observable JavaFX values, so displays
 * bound to them see later changes made through set or the individual setters.
 */
package fr.renvario.sita.visuradar.model;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * Représente un FP.
 */
public class FlightPlan {

	/**
	 * Holds one empty string, so a default plan has a one-element route, not an empty one.
	 */
	public final static String[] EMPTY_ROUTE = { "" };

	// Départ, arrivée, route du plan de vol.
	private StringProperty depart;
	private StringProperty arrivee;
	private ObservableList<String> route;

	public FlightPlan(String depart, String arrivee, String[] route) {
		super();
		this.depart = new SimpleStringProperty(depart);
		this.arrivee = new SimpleStringProperty(arrivee);
		this.route = FXCollections.observableArrayList(route);
	}

	public FlightPlan() {
		this("", "", FlightPlan.EMPTY_ROUTE);
	}

	public void set(String depart, String arrivee, String[] route) {
		setDepart(depart);
		setArrivee(arrivee);
		setRoute(route);
	}

	public String getDepart() {
		return depart.get();
	}

	public void setDepart(String depart) {
		this.depart.set(depart);
	}

	public StringProperty departProperty() {
		return depart;
	}

	public String getArrivee() {
		return arrivee.get();
	}

	public void setArrivee(String arrivee) {
		this.arrivee.set(arrivee);
	}

	public StringProperty arriveeProperty() {
		return arrivee;
	}

	public Object[] getRoute() {
		// Returns a new array on each call; changing it leaves the route untouched.
		return route.toArray();
	}

	public String getRoute(int i) {
		return route.get(i);
	}

	public void setRoute(String[] route) {
		// Replaces the contents in place, keeping the same list for any bound listeners.
		this.route.setAll(route);
	}

	public ObservableList<String> routeProperty() {
		return route;
	}

	@Override
	public String toString() {
		String result = "FlightPlan(dep:" + getDepart() + ", arr:" + getArrivee() + ", route:";
		// Each item gets a trailing comma: route A, B prints as route:A,B,).
		for (String s : route) {
			result += s + ",";
		}
		return result + ")";
	}

}
