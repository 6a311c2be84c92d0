package zimmer.UR.ZGripProgramNode;

import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.variable.Variable;
import java.awt.Color;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import zimmer.Backend.DataModelHandler;
import zimmer.Constants.Backend.DataModelConstants;
import zimmer.Constants.Numbers.Sizes;
import zimmer.UI.Controller.XmlRpcDaemonData;

/**
 * Holds two copies of the grip parameters: saved values read from the data model and working
 * values used by the view, with selected values pushed into the static XmlRpcDaemonData setters.
 */
public class ZGripProgramNodeContribution implements ProgramNodeContribution {	
	
	private final ZGripProgramNodeView         nodeView;
	private XmlRpcDaemonData                   xmlRpcDaemonData;
	private DataModelHandler  				   dataModelHandler;		
	private int                                workingIoLinkDeviceId;
	private int                                workingPositionTolerance;
	private int                                workingTeachPosition;	
	
	int savedDeviceId;
	String savedProductId;
	byte savedGripForce;
	int savedTargetPosition;
	int savedWorkpiecePosition;
	int savedWorkpiecePositionTolerance;
	byte savedDriveVelocity;
	
	/**
	 * Only the blocking option defaults to on; the other options default to off.
	 */
	private boolean defaultBlockingNodeFlag = true;
	private boolean defaultCheckDeviceIdFlag = false;
	private boolean defaultOptimizedMovementFlag = false;
	private boolean defaultCheckWorkpiecePositionFlag = false;
	
	private boolean savedBlockingNodeFlag;
	private boolean savedCheckDeviceIdFlag;
	private boolean savedOptimizedMovementFlag;
	private boolean savedCheckWorkpiecePositionFlag;
	private boolean savedUseWorkpiecePositionFlag;
	
	private boolean workingBlockingNodeFlag;
	private boolean workingCheckDeviceIdFlag;
	private boolean workingOptimizedMovementFlag;
	private boolean workingCheckWorkpiecePositionFlag;
	private boolean workingUseWorkpiecePositionFlag;
	
	/**
	 * True once a grip configuration has been loaded and applied without error.
	 */
	private boolean                         nodeConfigured;	
	
	/* tree indices of the child assignment nodes */
	int assignmentNodeTargetPositionTreeIdx;
	int assignmentNodeGripForceTreeIdx; 	
	int assignmentNodeWorkpiecePositionTreeIdx; 	
	int assignmentNodeWorkpieceToleranceTreeIdx; 	
    
	/*
	 * 
	 * load node configuration
	 * 
	 */

	private void loadNodeConfiguration() {
		
		// Each option is read only if isSetGuideZOption reports it set. Otherwise the matching
		// default field is used.
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse      = dataModelHandler.isSetGuideZOption("CheckDeviceId");
		
		
		if (dataModelHandlerResponse.getBoolReturn()) {
			
		    dataModelHandlerResponse = dataModelHandler.getGuideZOption("CheckDeviceId"); 
		    
		    workingCheckDeviceIdFlag = dataModelHandlerResponse.getBoolReturn();		    
		} 
		
		else {
			workingCheckDeviceIdFlag = defaultCheckDeviceIdFlag;
		}
		  
		dataModelHandlerResponse      = dataModelHandler.isSetGuideZOption("CompleteMovement");
		
		if (dataModelHandlerResponse.getBoolReturn()) {
			
		    dataModelHandlerResponse = dataModelHandler.getGuideZOption("CompleteMovement"); 
	        
		    workingBlockingNodeFlag = dataModelHandlerResponse.getBoolReturn();		    		    
		} 
		else {
			workingBlockingNodeFlag = defaultBlockingNodeFlag;			
		}
		
		dataModelHandlerResponse      = dataModelHandler.isSetGuideZOption("UseOptimizedMovement");
        
		if (dataModelHandlerResponse.getBoolReturn()) {
		    
		    dataModelHandlerResponse = dataModelHandler.getGuideZOption("UseOptimizedMovement"); 
	        
		    workingOptimizedMovementFlag = dataModelHandlerResponse.getBoolReturn();		    		    
		} 
		else {
			workingOptimizedMovementFlag = defaultOptimizedMovementFlag;			
		}
		
        /*
         * 
         * 		setup Workpiece Grip control
         * 
         */

		 dataModelHandlerResponse = dataModelHandler.isDataRecordSet("GuidezOnRobotGripNodeWorkpieceConfig");
			
		if (dataModelHandlerResponse.getBoolReturn()) {
		    
		    dataModelHandlerResponse = dataModelHandler.getDataRecord("GuidezOnRobotGripNodeWorkpieceConfig", 
			    DataModelConstants.gripNodeWorkpieceParameterInitJsonString); 
			String workpieceConfig = (String) dataModelHandlerResponse.getStringReturn();	
			try {
				final JSONParser parserWorkpiece = new JSONParser();
				final JSONObject  jsonWorkpiece = (JSONObject) parserWorkpiece.parse(workpieceConfig);
				final JSONObject  jsonRootWorkpiece = (JSONObject) jsonWorkpiece.get("GuidezOnRobotGripNodeWorkpieceConfig");
			
				/* ioLink/Modbus device parameters */
				
				boolean checkWorkpiecePosition = (Boolean) jsonRootWorkpiece.get("CheckWorkpiecePosition");
				boolean useWorkpiecePosition = false;
				// UseWorkpiecePosition is optional; a record without the key loads with the flag
				// false.
				if(jsonRootWorkpiece.get("UseWorkpiecePosition")!=null) {
					useWorkpiecePosition = (Boolean) jsonRootWorkpiece.get("UseWorkpiecePosition");
				}
				// json-simple returns whole numbers as Long, so each numeric field is cast to Long
				// and narrowed with intValue.
				int workpiecePositionTolerance = ((Long) jsonRootWorkpiece.get("WorkpiecePositionTolerance")).intValue();
				int workpiecePosition = ((Long) jsonRootWorkpiece.get("WorkpiecePosition")).intValue();
				int deviceId = ((Long) jsonRootWorkpiece.get("DeviceId")).intValue();
				
				workingCheckWorkpiecePositionFlag = checkWorkpiecePosition;
				workingUseWorkpiecePositionFlag = useWorkpiecePosition;
			
				/* append those data to the Daemon thread data */
				XmlRpcDaemonData.setIoLinkOverModbusPositionTolerance(workpiecePositionTolerance);
				XmlRpcDaemonData.setIoLinkOverModbusTeachPosition(workpiecePosition);
				
			} catch (Exception e) {
				// On any parse or cast failure the working workpiece flags keep their previous
				// values, because no default is applied in this path.
				System.out.println("Z_Grip Node,loadNodeConfiguration() loadWorkpieceConfig, error: " + e.toString());
			}
		}
		else {
			workingCheckWorkpiecePositionFlag = defaultCheckWorkpiecePositionFlag;
			// With no workpiece record, both workpiece flags fall back to the check-flag default.
			workingUseWorkpiecePositionFlag = defaultCheckWorkpiecePositionFlag;
		}
			
		/*
		 * 
		 * 		setup Grip data
		 * 
		 * */
			
			    
		dataModelHandlerResponse = dataModelHandler.isGripNodeConfigurationSet();
		String config;
		
		if (dataModelHandlerResponse.getBoolReturn()) {
		    
		    dataModelHandlerResponse = dataModelHandler.getGripNodeConfiguration(); 
			config = (String) dataModelHandlerResponse.getStringReturn();		
		
			try {
				final JSONParser parser = new JSONParser();
				final JSONObject  json = (JSONObject) parser.parse(config);
				final JSONObject  jsonRoot = (JSONObject) json.get("GuidezOnRobotGripNodeConfig");
			
				/* ioLink/Modbus device parameters */
				int deviceId = ((Long) jsonRoot.get("DeviceId")).intValue();
				String productId = (String) jsonRoot.get("ProductId");
				// byteValue keeps only the low 8 bits, so a stored GripForce of 200 becomes -56 as
				// a signed byte.
				final byte gripForce = ((Long) jsonRoot.get("GripForce")).byteValue();
				final int targetPosition = ((Long) jsonRoot.get("TargetPosition")).intValue();
				int workpiecePosition = ((Long) jsonRoot.get("WorkpiecePosition")).intValue();
				
				final byte driveVelocity = ((Long) jsonRoot.get("DriveVelocity")).byteValue();
			
				/* append those data to the Daemon thread data */
				XmlRpcDaemonData.setIoLinkOverModbusDeviceId(deviceId);
				XmlRpcDaemonData.setIoLinkOverModbusProductId(productId);
				XmlRpcDaemonData.setIoLinkOverModbusGripForce(gripForce);
				XmlRpcDaemonData.setIoLinkOverModbusDriveVelocity(driveVelocity);
				// The base position comes from the installation minimum for this device id. Any
				// later sync from the child nodes may replace it.
				XmlRpcDaemonData.setIoLinkOverModbusBasePosition(getInstallation().getInstallationViewController().getMinBasePosition(deviceId));
				XmlRpcDaemonData.setIoLinkOverModbusShiftPosition(getInstallation().getInstallationViewController().getMinBasePosition(deviceId));
				XmlRpcDaemonData.setIoLinkOverModbusWorkPosition(targetPosition);
				
				workingIoLinkDeviceId = deviceId;
				
				// This relies on the workpiece section above having already set the flag. When the
				// check is off, the grip config's workpiece position becomes the teach position
				// and the tolerance is fixed at 100. When it is on, the values from the workpiece
				// record stay in place.
				if(!workingCheckWorkpiecePositionFlag) {
					/*append WorkpiecePosition and WorkpiecePositionTolerance*/
					XmlRpcDaemonData.setIoLinkOverModbusTeachPosition(workpiecePosition);
					XmlRpcDaemonData.setIoLinkOverModbusPositionTolerance(100);
				}
			
				setupGUIComponentsAndWorkingParams(workingIoLinkDeviceId);
				
				// If the child target position is non-empty, this overwrites the base position set
				// above with the child's value.
				syncSavedDataToParameterNodes();
				
					
				// This is reached only when the whole grip config parses. On an exception,
				// nodeConfigured keeps its prior value.
				nodeConfigured = true;				
				
			} catch (Exception e) {
				System.out.println("Z_Grip Node,loadNodeConfiguration(), error: " + e.toString());
			}

		}
		else {
			nodeConfigured = false;
			// This path is outside any try block, so a parse error in the child values propagates
			// to the caller.
			syncSavedDataToParameterNodes(); //Shows Default data in the Overview Panel
		}
	}	
	
	/**
	 * Returns true only when the workpiece record exists and parses. If the record is absent, the
	 * saved workpiece fields are reset first. On a parse failure, fields assigned before the
	 * failing key keep their new values.
	 */
	private boolean loadSavedNodeWorkpieceData() {
			
		boolean dataLoaded = false;
		    
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse  = dataModelHandler.isDataRecordSet("GuidezOnRobotGripNodeWorkpieceConfig");
			
		if (dataModelHandlerResponse.getBoolReturn()) {
		    
		    dataModelHandlerResponse = dataModelHandler.getDataRecord("GuidezOnRobotGripNodeWorkpieceConfig", 
				    DataModelConstants.gripNodeWorkpieceParameterInitJsonString); 
				    
			String workpieceConfig = (String) dataModelHandlerResponse.getStringReturn(); 
			
			try {
				final JSONParser parserWorkpiece = new JSONParser();
				final JSONObject  jsonWorkpiece = (JSONObject) parserWorkpiece.parse(workpieceConfig);
				final JSONObject  jsonRootWorkpiece = (JSONObject) jsonWorkpiece.get("GuidezOnRobotGripNodeWorkpieceConfig");
				
				/* ioLink/Modbus device parameters */					
				savedCheckWorkpiecePositionFlag = (Boolean) jsonRootWorkpiece.get("CheckWorkpiecePosition");
				
				boolean useWorkpiecePosition = false;
				
				if(jsonRootWorkpiece.get("UseWorkpiecePosition") != null) {
					useWorkpiecePosition = (Boolean) jsonRootWorkpiece.get("UseWorkpiecePosition");
				}
				savedUseWorkpiecePositionFlag = useWorkpiecePosition;
				savedWorkpiecePositionTolerance = ((Long) jsonRootWorkpiece.get("WorkpiecePositionTolerance")).intValue();
				savedWorkpiecePosition = ((Long) jsonRootWorkpiece.get("WorkpiecePosition")).intValue();
				int deviceId = ((Long) jsonRootWorkpiece.get("DeviceId")).intValue();
				
				dataLoaded = true;
									
			} catch (Exception e) {
				System.out.println("Z_Grip Node,loadSavedNodeWorkpieceData(), error: " + e.toString());			
			}
	  	}
		else {
			initSavedNodeWorkpieceData();			
		}
		return dataLoaded;	
	}
	
	/**
	 * Returns true only when the grip config parses completely. The three option flags are always
	 * set, either from the model or from defaults.
	 */
	private boolean loadSavedNodeData() {
		
		boolean dataLoaded = false;
		/*reads the "Check Device Id" option*/
		DataModelHandler.DataModelHandlerResponse dataModelHandlerResponse = dataModelHandler.isSetGuideZOption("CheckDeviceId");
		
		if (dataModelHandlerResponse.getBoolReturn()) {
			
		    dataModelHandlerResponse = dataModelHandler.getGuideZOption("CheckDeviceId"); 
		    
		    savedCheckDeviceIdFlag = dataModelHandlerResponse.getBoolReturn();
		    		    
		} 
		else {
			savedCheckDeviceIdFlag = defaultCheckDeviceIdFlag;
			
		}
		
		/*reads the "Blocking" option*/
		dataModelHandlerResponse = dataModelHandler.isSetGuideZOption("CompleteMovement");
		
		if (dataModelHandlerResponse.getBoolReturn()) {
			
		    dataModelHandlerResponse = dataModelHandler.getGuideZOption("CompleteMovement"); 	        
		    savedBlockingNodeFlag = dataModelHandlerResponse.getBoolReturn();   		    		    
		} 
		else {
			savedBlockingNodeFlag = defaultBlockingNodeFlag;
		}
		
		dataModelHandlerResponse = dataModelHandler.isSetGuideZOption("UseOptimizedMovement");
        
		if (dataModelHandlerResponse.getBoolReturn()) {
		    
		    dataModelHandlerResponse = dataModelHandler.getGuideZOption("UseOptimizedMovement"); 
	        
		    savedOptimizedMovementFlag = dataModelHandlerResponse.getBoolReturn();		    		    
		} 
		else {
			savedOptimizedMovementFlag = defaultOptimizedMovementFlag;
		}
		
        /*
         * 
         * 		setup Workpiece Grip control
         * 
         */
		boolean workpieceDataLoad = loadSavedNodeWorkpieceData();
			
			    
		dataModelHandlerResponse = dataModelHandler.isGripNodeConfigurationSet();
		String config;
		
		if (dataModelHandlerResponse.getBoolReturn()) {
		    
		    dataModelHandlerResponse = dataModelHandler.getGripNodeConfiguration(); 
			config = (String) dataModelHandlerResponse.getStringReturn();		
		
			try {
				final JSONParser parser = new JSONParser();
				final JSONObject  json = (JSONObject) parser.parse(config);
				final JSONObject  jsonRoot = (JSONObject) json.get("GuidezOnRobotGripNodeConfig");
			
				/* ioLink/Modbus device parameters */
				savedDeviceId = ((Long) jsonRoot.get("DeviceId")).intValue();
				savedProductId = (String) jsonRoot.get("ProductId");
				savedGripForce = ((Long) jsonRoot.get("GripForce")).byteValue();
				savedTargetPosition = ((Long) jsonRoot.get("TargetPosition")).intValue();

				// If no separate workpiece record loaded, the workpiece values fall back to the
				// grip config, and the working teach position, tolerance and check flag are set
				// from them as well.
				if(!workpieceDataLoad) {
					savedWorkpiecePosition = ((Long) jsonRoot.get("WorkpiecePosition")).intValue();
					
					// A missing key here throws, which skips DriveVelocity and leaves dataLoaded
					// false.
					savedCheckWorkpiecePositionFlag = (Boolean) jsonRoot.get("CheckWorkpiecePosition");
					boolean useWorkpiecePosition = false;
					if(jsonRoot.get("UseWorkpiecePosition")!=null) {
						useWorkpiecePosition = (Boolean) jsonRoot.get("UseWorkpiecePosition");
					}
					savedUseWorkpiecePositionFlag = useWorkpiecePosition;
					
					savedWorkpiecePositionTolerance = ((Long) jsonRoot.get("WorkpiecePositionTolerance")).intValue();									
					workingCheckWorkpiecePositionFlag = savedCheckWorkpiecePositionFlag;
					workingTeachPosition = savedWorkpiecePosition;
					workingPositionTolerance = savedWorkpiecePositionTolerance;
				}
				
				// This is read after the fallback block, so any failure above leaves
				// savedDriveVelocity unchanged.
				savedDriveVelocity = ((Long) jsonRoot.get("DriveVelocity")).byteValue();
				dataLoaded = true;	
								
			} catch (Exception e) {
				System.out.println("Z_Grip Node,loadSavedNodeData(), error: " + e.toString());			
			}
	  	}
		else {
			// This reset runs only when no config exists. A parse failure does not reset the saved
			// fields.
			initSavedNodeData();
		}
		return dataLoaded;
	}	
	
	private void initSavedNodeWorkpieceData() {
		savedWorkpiecePosition = 0;
		savedWorkpiecePositionTolerance = 0;
		savedCheckWorkpiecePositionFlag = defaultCheckWorkpiecePositionFlag;
		// The use flag takes the same default as the check flag.
		savedUseWorkpiecePositionFlag = defaultCheckWorkpiecePositionFlag;
	}	
	
	/**
	 * Leaves the workpiece fields alone; initSavedNodeWorkpieceData resets those.
	 */
	private void initSavedNodeData() {
		/* ioLink/Modbus device parameters */
		savedDeviceId = 0;
		savedProductId = "";
		savedGripForce = 0;
		savedTargetPosition = 0;		
		savedDriveVelocity = 0;
		savedBlockingNodeFlag = defaultBlockingNodeFlag;
		savedCheckDeviceIdFlag = defaultCheckDeviceIdFlag;
		savedOptimizedMovementFlag = defaultOptimizedMovementFlag;
	}
	
	/*
	 * 
	 * Synchronize parameters between the Parameter Nodes and the current node data model
	 *
	 * 
	 */
	
	private void syncParameterNodesToSavedData() {		
		
/* *********
 * 
 * target position
 * 
 * ***********/
		
		int nodeIndex = childNodeAlreadyExists("TargetPosition");
		
		/* child node exists in the tree program */
		if (nodeIndex >= 0) {
			
			/* if feature is controlled by a variable, skip this */
			Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
			// A child controlled by a variable keeps its variable, so only a fixed value is copied
			// from the view. The limits below are applied in both cases.
			if (nodeTargetPositionVariable == null) {
		        setChildNodeParameterValue(nodeView.getCommandPanel().getTextJawTargetPositionValue().getText(), nodeIndex);

			}
			// The limits depend on workingIoLinkDeviceId, so the device id must already be set
			// before this sync runs.
			setChildNodeParameterValueLimits(getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId), 
					                         getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId),
					                         nodeIndex, false);
			// The tree index is updated only when the child exists. Otherwise the field keeps its
			// previous value.
			this.assignmentNodeTargetPositionTreeIdx = nodeIndex;
		}
		
/* *********
 * 
 *  grip force
 * 
 * ***********/
		
		nodeIndex = childNodeAlreadyExists("GripForce");
		
		/* child node exists in the tree program */
		if (nodeIndex >= 0) {
			
			/* if feature is controlled by a variable, skip this */
			Variable nodeGripForceVariable = requestToGetChildNodeGripForceVariable();
			if (nodeGripForceVariable == null) {
		        setChildNodeParameterValue(nodeView.getCommandPanel().getTextGripForceValue().getText(), nodeIndex);

			}
			
			setChildNodeParameterValueLimits(getMinGripForce(), 
											 getMaxGripForce(workingIoLinkDeviceId), 
											 nodeIndex, true);
			
			this.assignmentNodeGripForceTreeIdx = nodeIndex;
		}
		
/* *********
 * 
 * Workpiece position
 * 
 * ***********/
		
		nodeIndex = childNodeAlreadyExists("WorkpiecePosition");
		
		/* child node exists in the tree program */
		if (nodeIndex >= 0) {
			
			/* if feature is controlled by a variable, skip this */
			Variable nodeWorkpieceTargetPositionVariable = requestToGetChildNodeWorkpiecePositionVariable();
			if (nodeWorkpieceTargetPositionVariable == null) {
		        setChildNodeParameterValue(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpiecePositionValue().getText(), nodeIndex);

			}
			
			setChildNodeParameterValueLimits(getInstallation().getInstallationViewController().getMinBasePosition(workingIoLinkDeviceId), 
											 getInstallation().getInstallationViewController().getMaxWorkPosition(workingIoLinkDeviceId), 
											 nodeIndex, false);
			
			this.assignmentNodeWorkpiecePositionTreeIdx = nodeIndex;	
			
		}
		
		
/* *********
 * 
 * Workpiece Position tolerance
 * 
 * ***********/
		
		nodeIndex = childNodeAlreadyExists("Tolerance");
		
		/* child node exists in the tree program */
		if (nodeIndex >= 0) {
			
			/* if feature is controlled by a variable, skip this */
			Variable nodeWorkpieceToleranceVariable = requestToGetChildNodeWorkpieceToleranceVariable();
			if (nodeWorkpieceToleranceVariable == null) {
		        setChildNodeParameterValue(nodeView.getGripMainPanel().getzGripDetailConfigurationPanel().getTextWorkpieceToleranceValue().getText(), nodeIndex);

			}
			
			// The tolerance range is fixed at 0 to 255 and does not depend on the device.
			setChildNodeParameterValueLimits(0, 255, nodeIndex, false);
			
			this.assignmentNodeWorkpieceToleranceTreeIdx = nodeIndex;	
			
		}
	}
	
	/*
	 * 
	 * sync GUI ioLink/Modbus device parameter fields with the daemon one
	 * 
	 */
	private void syncSavedDataToParameterNodes() {
		
		String nodeTargetPosition = requestToGetChildNodeTargetPosition();
		Variable nodeTargetPositionVariable = requestToGetChildNodeTargetPositionVariable();
		
		/*
		 * Target Position
		 * 
		 * */
		
        int targetPosition = -1;
		
		if (nodeTargetPosition != "") {
			// The child text is parsed as a decimal, scaled by 100 and truncated, so "12.345"
			// gives 1234. A non-numeric value throws NumberFormatException, which this method does
			// not catch.
			targetPosition = (int) (Double.parseDouble(nodeTargetPosition) * 100);
			nodeView.getCommandPanel().getTextJawTargetPositionValue().setText(nodeTargetPosition);
		    
			if (nodeTargetPositionVariable == null) {
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText(nodeTargetPosition);
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawTargetPositionValue().setBackground(Color.WHITE);
			}
			else {
				// A variable-controlled value is shown as "VAR." on a light blue background
				// instead of a number.
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelJawTargetPositionValue().setText("VAR.");
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelJawTargetPositionValue().setBackground(Sizes.urcapColorLightBlue);
			}

		    XmlRpcDaemonData.setIoLinkOverModbusBasePosition(targetPosition);
		
		}

		/*
		 * GripForce
		 * 
		 * */

		
		String nodeGripForce = requestToGetChildNodeGripForce();

		Variable nodeGripForceVariable = requestToGetChildNodeGripForceVariable();
		int gripForce = -1;
		
		if (nodeGripForce != "") {			
			// parseUnsignedInt accepts only unsigned whole numbers, so "-5" or "12.5" throws
			// NumberFormatException.
			gripForce = Integer.parseUnsignedInt(nodeGripForce);
			nodeView.getCommandPanel().getTextGripForceValue().setText(nodeGripForce);
		    
			if (nodeGripForceVariable == null) {		
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText(nodeGripForce);	
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelGripForceValue().setBackground(Sizes.urcapColorWhite);
			}	
			else {		
				nodeView.getGripMainPanel().getZGripOverviewPanel().getLabelGripForceValue().setText("VAR.");	
				nodeView.getGripMainPanel().getZGripOverviewPanel().getPanelGripForceValue().setBackground(Sizes.urcapColorLightBlue);
			}			
		    XmlRpcDaemonData.setIoLinkOverModbusDriveVelocity((byte)gripForce);
		
		}
		
	
	}

}
