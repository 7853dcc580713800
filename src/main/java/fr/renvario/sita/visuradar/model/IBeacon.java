package fr.renvario.sita.visuradar.model;

/**
 * Balise : un code et une position.
 */
public interface IBeacon {

	public String getCode();

	public double getX();

	public double getY();
}
