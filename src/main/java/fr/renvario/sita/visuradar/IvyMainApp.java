package fr.renvario.sita.visuradar;

import fr.dgac.ivy.IvyException;
import fr.renvario.sita.visuradar.communication.CommunicationManager;
import fr.renvario.sita.visuradar.data.param.VisualParametersManager;
import fr.renvario.sita.visuradar.model.Model;
import fr.renvario.sita.visuradar.view.views.View;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.stage.Stage;

import javax.xml.bind.JAXBException;

/**
 * This behaves like MainApp but also joins the Ivy bus. The manager is kept in a static field
 * so that stop can leave the bus.
 */
public class IvyMainApp extends Application {
    private static CommunicationManager communicationManager;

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

    	//Mise en place de la communication Ivy
        try {
            // The connection is tried only after the stage is shown, so the window is already
            // visible if it fails.
            communicationManager = new CommunicationManager();
        } catch (IvyException e){
            // The IvyException is not passed on as the cause, so only this message reaches the
            // caller.
            throw new RuntimeException("Echec de connexion Ivy");
        }
    }


    /**
     * The application leaves the Ivy bus before the parameters are saved.
     */
    @Override
    public void stop() {
    	//On se retire proprement du bus Ivy
        if (communicationManager != null) {
            communicationManager.stop();
        }

    	//On persiste les paramètres
        try {
            VisualParametersManager.save(Model.INSTANCE.param);
        } catch (JAXBException e){
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Echec sauvegarde des parametres");
            alert.setHeaderText(null);
            alert.setContentText("Les parametres de l'application VisuRadarJavaFX n'ont pas pu etre sauvegardés. \nSi ils ont été modifiés, leur nouvelle valeur est perdue.\nIls seront réinitialisés a leur valeur par défaut au prochain lancement.");
            alert.showAndWait();
        }
    }


    public static void main(String[] args) {
        launch(args);
    }
}
