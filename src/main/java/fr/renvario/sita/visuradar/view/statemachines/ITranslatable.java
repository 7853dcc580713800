package fr.renvario.sita.visuradar.view.statemachines;

/**
 * Shifts an object by an offset; PanStateMachine casts drag sources to this type.
 */
public interface ITranslatable {
	
	public void translate(double dx, double dy);
}
