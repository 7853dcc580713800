package fr.renvario.sita.visuradar.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javafx.collections.FXCollections;
import javafx.collections.ObservableMap;

/**
 * Indexes flights by number in a HashMap wrapped by an observable map, so every add or remove made
 * here notifies listeners on the observable view.
 */
public class FlightList {

	private final Map<Integer, Flight> flightsByFlightNumberMap;
	private final ObservableMap<Integer, Flight> flightsByFlightNumberObservableMap;

	public FlightList() {
		flightsByFlightNumberMap = new HashMap<>();
		flightsByFlightNumberObservableMap = FXCollections.observableMap(flightsByFlightNumberMap);
	}

	public Collection<Flight> getFlights() {
		// A live view of the backing map; it reflects later adds and removes.
		return flightsByFlightNumberMap.values();
	}

	public ObservableMap<Integer, Flight> getFlightsByFlightNumberObservableMap() {
		return flightsByFlightNumberObservableMap;
	}

	public void addFlight(Flight flight) {

		// A flight whose number is already present replaces the old entry and fires a change.
		flightsByFlightNumberObservableMap.put(flight.getFlightNumber(), flight);
	}

	public void removeFlight(Integer flightNumber) {
		flightsByFlightNumberObservableMap.remove(flightNumber);
	}

	public Flight getFlight(Integer flightNumber) {
		return flightsByFlightNumberObservableMap.get(flightNumber);
	}

	public Boolean haveFlight(Integer flightNumber) {
		return flightsByFlightNumberObservableMap.containsKey(flightNumber);
	}
}
