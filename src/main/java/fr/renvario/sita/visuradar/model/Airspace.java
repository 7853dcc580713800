package fr.renvario.sita.visuradar.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Représente l'espace aérien.
 * 
 * <p>
 * Contient les {@link ISector} et les {@link IBeacon}.
 * 
 */
public class Airspace {

	private final Map<String, IBeacon> beaconsByNameMap;
	private final Map<String, ISector> sectorsByNameMap;

	/**
	 * Constructeur.
	 */
	public Airspace(List<ISector> sectors, List<IBeacon> beacons) {

		// With duplicate sector names, the later sector replaces the earlier one.
		this.sectorsByNameMap = new HashMap<>();
		for (ISector sector : sectors) {
			sectorsByNameMap.put(sector.getName(), sector);
		}

		this.beaconsByNameMap = new HashMap<>();
		// Beacons are keyed by code, and containsBeacon looks up that code; with duplicate codes
		// the last beacon is kept.
		beacons.stream().forEach(beacon -> {
			beaconsByNameMap.put(beacon.getCode(), beacon);
		});
	}

	/**
	 * Indique si le secteur spécifié existe.
	 * 
	 * @param name
	 * @return true si le secteur spécifié existe.
	 */
	public Boolean containsSector(String name) {
		return sectorsByNameMap.containsKey(name);
	}

	/**
	 * Indique si la balise spécifiée existe.
	 * 
	 * @param name
	 * @return true si la balise spécifiée existe.
	 */
	public Boolean containsBeacon(String name) {
		return beaconsByNameMap.containsKey(name);
	}

	/**
	 * Retourne une table des secteurs indexée par leur nom.
	 * 
	 * @return une table des secteurs indexée par leur nom.
	 */
	public Map<String, ISector> getSectorsByNameMap() {
		// Returns the internal map itself, so changes made through it alter this airspace.
		return sectorsByNameMap;
	}

	/**
	 * Retourne une table des balises indexée par leur code.
	 * 
	 * @return une table des balises indexée par leur code.
	 */
	public Map<String, IBeacon> getBeaconsByNameMap() {
		return beaconsByNameMap;
	}

}
