package fr.renvario.sita.visuradar.view.statemachines;

/**
 * Contract for a scale factor, set absolutely or by a delta, optionally about a given center
 * point.
 */
public interface IHomothetic {
	
	public double getScale();
	public void setScale(double scale);
	public void setScale(double scale, double centerX, double centerY);
	public void appendScale(double delta);
	public void appendScale(double delta, double centerX, double centerY);
}
