package fr.renvario.sita.visuradar.view.views;

import fr.renvario.sita.visuradar.model.Model;
import fr.renvario.sita.visuradar.view.controls.MenusManager;

import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.geometry.Rectangle2D;
import javafx.scene.Node;
import javafx.scene.control.Control;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.Pane;
import javafx.stage.Screen;

/**
 * The {@code View} class that extends {@code Control} is the main application window.
 * <p>
 * It takes the display of the {@code RadarView}, translated to the screen center
 * and scaled to fit the screen dimensions, and holds the general menu
 * and the window context menu.
 */
public final class View extends Control {

    // static
    private static final Rectangle2D SCREEN_BOUNDS =
            Screen.getPrimary().getBounds();
    /**
     * Read once at class load from the primary screen, so a later resolution or monitor change is
     * not picked up.
     */
    public static final double SCREEN_HEIGHT = SCREEN_BOUNDS.getHeight();
    public static final double SCREEN_WIDTH = SCREEN_BOUNDS.getWidth();

    /**
     * Default constructor of {@code View} that will
     * be the window of the running Java application.
     */
    public View() {
        // init the window with the background color of the scene specified in the application properties
        setBackground(
                new Background(
                        new BackgroundFill(
                                Model.INSTANCE.param.getSceneBackgroundColor(),
                                CornerRadii.EMPTY,
                                Insets.EMPTY)));
        // adds a pane
        Pane pane = new Pane();
        getChildren().add(pane);

        // instantiate the main panel which contains all the app view
        RadarView radarViewPane = new RadarView();
        pane.getChildren().add(radarViewPane);

        // instantiate the general menu
        MenusManager.createAndManageGeneralMenu(pane);

        // map the window's context menu
        MenusManager.createAndManageGeneralContextMenu(this);

        // translation to fit the screen dimensions
        radarViewPane.translate(SCREEN_WIDTH / 2, SCREEN_HEIGHT / 2);

        // scaling to fit the screen dimensions
        double dsH = SCREEN_WIDTH / radarViewPane.getBoundsInLocal().getWidth();
        double dsV = SCREEN_HEIGHT / radarViewPane.getBoundsInLocal().getHeight();
        // Taking the smaller ratio keeps the aspect ratio and makes the whole radar fit. For
        // example, on a 1920x1080 screen with 1000x1000 local bounds the ratios are 1.92 and 1.08,
        // so the scale is 1.08.
        radarViewPane.appendScale(Math.min(dsH, dsV), 0, 0);
    }

    /**
     * Overridden to make the child list public while keeping it final.
     */
    @Override
    public final ObservableList<Node> getChildren() {
        return super.getChildren();
    }
}
