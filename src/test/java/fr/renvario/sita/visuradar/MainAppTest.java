/*
 * Starts each application on the JavaFX thread through Fx, checks what it shows and that stop
 * writes visualParameters.xml. KeepParameters puts the user's copy of that file back after each
 * test.
 */
package fr.renvario.sita.visuradar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.dgac.ivy.Ivy;
import fr.renvario.sita.visuradar.data.param.VisualParametersManager;
import fr.renvario.sita.visuradar.model.Model;
import fr.renvario.sita.visuradar.view.views.View;

import java.nio.file.Files;

import javafx.application.Application;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(Fx.KeepParameters.class)
class MainAppTest {
    private static Stage start(Application application) throws Exception {
        return Fx.call(() -> {
            Stage stage = new Stage();
            application.start(stage);
            return stage;
        });
    }

    @Test
    void startShowsTheRadarAndStopSavesTheParameters() throws Exception {
        MainApp application = new MainApp();
        Stage stage = start(application);
        assertTrue(stage.isShowing());
        assertTrue(stage.getScene().getRoot() instanceof View);
        // Deleted before stop, so the file existing afterwards can only come from stop's save.
        Files.deleteIfExists(Fx.PARAMETERS);
        Fx.run(() -> { application.stop(); stage.close(); });
        // load falls back to defaults when the file is missing, so this equality alone does not
        // prove the save; the existence check after it does.
        assertEquals(Model.INSTANCE.param.getTimeHorizon(), VisualParametersManager.load().getTimeHorizon());
        assertTrue(Files.exists(Fx.PARAMETERS));
    }

    @Test
    void startWithTheBusTakesItsFlights() throws Exception {
        // Set before the application starts, so its manager and the simulator below join the same
        // free loopback bus.
        Fx.freeBus();
        IvyMainApp application = new IvyMainApp();
        Stage stage = start(application);
        Ivy simulator = new Ivy("Simulator", null, null);
        simulator.start(null);
        simulator.sendMsg("Track Flight=88 CallSign=TST88 Type=A320 X=0 Y=0 Heading=0 Speed=400 Afl=300 Tendency=0");
        // Polled, since the Track passes through the Ivy thread and then runLater before the
        // flight appears.
        Fx.waitFor(() -> Model.INSTANCE.getFlightList().haveFlight(88));
        simulator.sendMsg("FlightDeleted Flight=88");
        Fx.waitFor(() -> !Model.INSTANCE.getFlightList().haveFlight(88));
        simulator.stop();
        Files.deleteIfExists(Fx.PARAMETERS);
        Fx.run(() -> { application.stop(); stage.close(); });
        assertTrue(Files.exists(Fx.PARAMETERS));
    }
}
