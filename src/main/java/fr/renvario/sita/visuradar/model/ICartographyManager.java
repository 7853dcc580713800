package fr.renvario.sita.visuradar.model;

import java.util.List;

/**
 * Interface du manager de cartographie,c'est à dire le composant réponsable de
 * la lecture des données cartographiques et de leur préparation pour le modèle.
 * 
 * 
 */
public interface ICartographyManager {

	/**
	 * Charge le fichier cartographique associé à l'adaptation en paramètre.
	 * 
	 * @param fileName nom d'entrée
	 * 
	 * @return Une liste de balises
	 */
	public List<IBeacon> loadBeacons(String fileName);
		
	/**
	 * Charge le fichier cartographique associé à l'adaptation en paramètre.
	 * 
	 * @param fileName
	 * @param flightLevel
	 * 
	 * @return Une liste de secteurs
	 */
	public List<ISector> loadSectors(String fileName, int flightLevel);
	
	/**
	 * Charge le fichier cartographique associé à l'adaptation en paramètre.
	 * 
	 * @param fileName
	 * 
	 * @return Le fonds de carte
	 */
	public IBaseMap loadBaseMap(String fileName);
}
