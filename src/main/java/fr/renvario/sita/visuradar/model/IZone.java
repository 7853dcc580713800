package fr.renvario.sita.visuradar.model;

/**
 * Une tranche d'un secteur.
 */
public interface IZone {

	/**
	 * Flat x,y pairs of the vertexes.
	 */
	public Double[] getVertexesXYArray();

	/**
	 * The mean of the vertexes.
	 */
	public Point getCentre();
}
