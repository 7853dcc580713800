/*
 * Builds the application's shared menus once, when the class loads, from the singleton Model and
 * its visual parameters, and hands them out through static methods. A menu bar with a quit item
 * shows only while the pointer is near the top of the screen, driven by a mouse-moved handler the
 * caller installs on a background pane. A shared context menu toggles beacons and sets a 3, 6 or 9
 * minute time horizon, and each flight label gets its own menu.
 */
package fr.renvario.sita.visuradar.view.controls;

import fr.renvario.sita.visuradar.data.param.VisualParameters;
import fr.renvario.sita.visuradar.model.Flight;
import fr.renvario.sita.visuradar.model.Model;
import fr.renvario.sita.visuradar.view.views.ArrowAndLabelView;
import fr.renvario.sita.visuradar.view.views.FlightPlanView;
import fr.renvario.sita.visuradar.view.views.View;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Control;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;

public final class MenusManager {
	private static final MenuBar menuBar;

	private static final ContextMenu generalContextMenu;
	
	// Static initializer
	static {
		Model model = Model.INSTANCE;
		VisualParameters param = model.param;
		//File menu
		menuBar = new MenuBar();
		Menu fileMenu = new Menu("Fichier");
		MenuItem quitMenuItem = new MenuItem("Quitter");
		fileMenu.getItems().add(quitMenuItem);
		menuBar.getMenus().add(fileMenu);
		menuBar.setPrefSize(View.SCREEN_WIDTH,param.getMenuBarSize());
		
		// onMouseMoved sur fond d'ecran pour gerer la barre de menu
		onMouseMoved = new EventHandler<MouseEvent>() {
			public void handle (MouseEvent ev) {
				// Screen coordinates, not scene ones: with a menu bar height of 25, the bar shows
				// at screenY 20 and hides at 30.
				if (ev.getScreenY() <= param.getMenuBarSize()) {
					menuBar.setVisible(true);
					menuBar.toFront();
				}else{
					menuBar.setVisible(false);
					menuBar.toBack();
				}				
			}
		};
		
		quitMenuItem.setOnAction(new EventHandler<ActionEvent>() {
		    @Override
			public void handle(ActionEvent ev){
		        Platform.exit();
		    }
		});

		// menu contextuel sur fond d'ecran
		generalContextMenu = new ContextMenu();

		MenuItem displayBeaconsMenuItem = new MenuItem();

		Menu timeHorizonMenu = new Menu("Horizon temporel");
		RadioMenuItem timeHorizon3RadioMenuItem = new RadioMenuItem("3 minutes");
		RadioMenuItem timeHorizon6RadioMenuItem = new RadioMenuItem("6 minutes");
		RadioMenuItem timeHorizon9RadioMenuItem = new RadioMenuItem("9 minutes");
		timeHorizonMenu.getItems().addAll(timeHorizon3RadioMenuItem,timeHorizon6RadioMenuItem,timeHorizon9RadioMenuItem);

		generalContextMenu.getItems().addAll(displayBeaconsMenuItem,timeHorizonMenu);

		// The label names the action a click will take, so it is the opposite of the current
		// beacon state.
		if (model.getBeaconsAreDisplayed()) displayBeaconsMenuItem.setText("Ne pas afficher les balises");
		else displayBeaconsMenuItem.setText("Afficher les balises");
		displayBeaconsMenuItem.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent e){
				if (model.getBeaconsAreDisplayed()) {
					model.setBeaconsAreDisplayed(false);
					displayBeaconsMenuItem.setText("Afficher les balises");
				}else{
					model.setBeaconsAreDisplayed(true);
					displayBeaconsMenuItem.setText("Ne pas afficher les balises");
				}									
			}	
		});
		// If the stored horizon is none of 3, 6 or 9, no item starts selected.
		timeHorizon3RadioMenuItem.setSelected(param.getTimeHorizon() == 3);
		timeHorizon6RadioMenuItem.setSelected(param.getTimeHorizon() == 6);
		timeHorizon9RadioMenuItem.setSelected(param.getTimeHorizon() == 9);

		// The radio items share no toggle group, so this handler clears the other two itself;
		// events from any other source return before the recompute.
		EventHandler<ActionEvent> onSetHorizonTemporel = new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent e){
				if (e.getSource() == timeHorizon3RadioMenuItem) { 
					param.setTimeHorizon(3);
					timeHorizon6RadioMenuItem.setSelected(false);
					timeHorizon9RadioMenuItem.setSelected(false);
				} else if (e.getSource() == timeHorizon6RadioMenuItem) {
					param.setTimeHorizon(6);
					timeHorizon3RadioMenuItem.setSelected(false);
					timeHorizon9RadioMenuItem.setSelected(false);
				} else if (e.getSource() == timeHorizon9RadioMenuItem) {
					param.setTimeHorizon(9);
					timeHorizon3RadioMenuItem.setSelected(false);
					timeHorizon6RadioMenuItem.setSelected(false);
				} else return;
				// Extrapolated positions depend on the horizon, so every flight is recomputed with
				// the new value.
				for (Flight flight : model.getFlightList().getFlights()) {
					flight.computeExtrapolatedPosition(param.getTimeHorizon());	
				}
			}
		};
		timeHorizon3RadioMenuItem.setOnAction(onSetHorizonTemporel);
		timeHorizon6RadioMenuItem.setOnAction(onSetHorizonTemporel);
		timeHorizon9RadioMenuItem.setOnAction(onSetHorizonTemporel);
	}

	/**
	 * One menu bar serves the whole application, and setOnMouseMoved replaces any mouse-moved
	 * handler the pane already had.
	 */
	public static void createAndManageGeneralMenu (Pane pane) {
		pane.getChildren().add(menuBar);
		pane.setOnMouseMoved(onMouseMoved);
	}
	
	public static void createAndManageGeneralContextMenu (Control control) {
		control.setContextMenu(generalContextMenu);

	}

	/**
	 * Builds a new menu for each label; the item text is chosen from visibility before the flip,
	 * so a visible plan sets it to 'Afficher trajectoire' while hiding.
	 */
	public static void createAndManageLabelContextMenu (final ArrowAndLabelView arrowAndLabelView, final FlightPlanView flightPlanView) {
		ContextMenu labelContextMenu = new ContextMenu();
		final MenuItem displayTrajMenuItem = new MenuItem("Afficher trajectoire");
		labelContextMenu.getItems().add(displayTrajMenuItem);
		arrowAndLabelView.setContextMenu(labelContextMenu);

		displayTrajMenuItem.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent e){
				String text = (flightPlanView.isVisible()) ? "Afficher trajectoire" : "Effacer trajectoire";
				displayTrajMenuItem.setText(text);
				flightPlanView.setVisible(!flightPlanView.isVisible()); // toggle visible
			}	
		});
	}

	/**
	 * Assigned in the static initializer and installed on a pane by createAndManageGeneralMenu.
	 */
	private static final EventHandler<MouseEvent> onMouseMoved;
}
