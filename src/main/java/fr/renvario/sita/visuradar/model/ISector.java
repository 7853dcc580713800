package fr.renvario.sita.visuradar.model;

import java.util.List;

/**
 * Secteur : un nom et ses tranches.
 */
public interface ISector {

	public String getName();

	public List<IZone> getSlices();
}
