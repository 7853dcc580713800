package fr.renvario.sita.visuradar;

import fr.renvario.sita.visuradar.data.param.VisualParametersManager;
import fr.renvario.sita.visuradar.model.Model;
import fr.renvario.sita.visuradar.view.views.View;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.stage.Stage;

import javax.xml.bind.JAXBException;

/**
 * JavaFX entry point: shows the radar full screen, and stop saves the parameters for the next
 * launch.
 */
public class MainApp extends Application {
    @Override
    public void start(Stage primaryStage) {
    	//Création de la vue
        View root = new View();

        //Récupération de la scène
        Scene scene = new Scene(root);

        //Affichage de la scène
        primaryStage.setTitle("VisuRadar");
        primaryStage.setScene(scene);
        primaryStage.setFullScreen(true);
        primaryStage.show();
    }


    @Override
    public void stop() {
    	//On persiste les paramètres
        try {
            // Stop runs when the JavaFX application exits, so Model.INSTANCE.param is written out
            // here for the next launch.
            VisualParametersManager.save(Model.INSTANCE.param);
        } catch (JAXBException e){
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Echec sauvegarde des parametres");
            alert.setHeaderText(null);
            alert.setContentText("Les parametres de l'application VisuRadarJavaFX n'ont pas pu etre sauvegardés. \nSi ils ont été modifiés, leur nouvelle valeur est perdue.\nIls seront réinitialisés a leur valeur par défaut au prochain lancement.");
            // showAndWait blocks until the user closes the dialog, so the failed save is seen
            // before the application exits.
            alert.showAndWait();
        }
    }


    public static void main(String[] args) {
        launch(args);
    }
}
