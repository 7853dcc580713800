package fr.renvario.sita.visuradar.data.param;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Reads and writes the visual parameters in visualParameters.xml, in the working directory.
 */
public final class VisualParametersManager {

	private static final File FILE = new File("visualParameters.xml");

	private VisualParametersManager() { }

	/**
	 * The defaults when the file is missing or unreadable.
	 */
	public static VisualParameters load() {
		try {
			return (VisualParameters) JAXBContext.newInstance(VisualParameters.class).createUnmarshaller().unmarshal(FILE);
		} catch (JAXBException | IllegalArgumentException e) {
			// A missing file is an IllegalArgumentException.
			return new VisualParameters();
		}
	}

	public static void save(VisualParameters param) throws JAXBException {
		Marshaller marshaller = JAXBContext.newInstance(VisualParameters.class).createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		marshaller.marshal(param, FILE);
	}
}
