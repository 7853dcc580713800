package fr.renvario.sita.visuradar.model;

import java.util.List;

/**
 * Fond de carte : des polylignes, chacune en paires x,y à plat.
 */
public interface IBaseMap {

	public List<Double[]> getPolylines();
}
